package grand.eidatalsham.user;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the change-password request: status and a message to show.
 */
public class UserChangePasswordResponse {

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
