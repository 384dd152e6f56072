package grand.eidatalsham.forgotpassword;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the send-code request: status and a message to show.
 */
public class ForgetPasswordResponse {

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
