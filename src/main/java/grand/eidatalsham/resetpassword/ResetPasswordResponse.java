package grand.eidatalsham.resetpassword;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the new-password request: status and a message to show.
 */
public class ResetPasswordResponse {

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
