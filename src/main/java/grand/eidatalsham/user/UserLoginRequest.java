package grand.eidatalsham.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the patient login POST. The user name field is sent under "email".
 */
public class UserLoginRequest {

    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("token")
    private String token;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
