package grand.eidatalsham.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the patient's change-password POST. The dialog fills the passwords and the presenter
 * adds the user id.
 */
public class UserChangePasswordRequest {

    @SerializedName("user_id")
    private int userId;
    @SerializedName("old_password")
    private String userOldPassword;
    @SerializedName("new_password")
    private String userNewPassword;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserOldPassword(String userOldPassword) {
        this.userOldPassword = userOldPassword;
    }

    public void setUserNewPassword(String userNewPassword) {
        this.userNewPassword = userNewPassword;
    }
}
