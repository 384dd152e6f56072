package grand.eidatalsham.user;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the register request (and the other plain replies): status is "success" or "failed",
 * msg is shown as a toast.
 */
public class UserResponse {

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
