package grand.eidatalsham.offers.offersresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of an offer booking. Only its arrival is used.
 */
public class SendOfferResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
}
