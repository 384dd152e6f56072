package grand.eidatalsham.user;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the multipart profile save: status, msg and the saved profile under "data".
 */
public class UserSetProfileResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private UserGetProfileResponse userProfileItem;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public UserGetProfileResponse getUserProfileItem() {
        return userProfileItem;
    }
}
