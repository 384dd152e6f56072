package grand.eidatalsham.offers.offersresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of an offer booking. status is "success" or "failed"; msg is the server's message.
 */
public class SendOfferResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
