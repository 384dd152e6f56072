package grand.eidatalsham.login;

import com.google.gson.annotations.SerializedName;

import grand.eidatalsham.user.UserItem;

/**
 * Reply of the patient login and of the social login with role "user": status and msg as in the
 * register reply, plus the patient under "data".
 */
public class UserResponse extends grand.eidatalsham.user.UserResponse {

    @SerializedName("data")
    private UserItem userItem;

    public UserItem getUserItem() {
        return userItem;
    }
}
