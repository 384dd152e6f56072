package grand.eidatalsham.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the get-profile POST; only the user id is sent.
 */
public class UserProfileRequest {

    @SerializedName("user_id")
    private int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
