package grand.eidatalsham.login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the doctor login POST. The user name field is sent under "email".
 */
public class DoctorLoginRequest {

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
