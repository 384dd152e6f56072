package grand.eidatalsham.forgotpassword;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the send-code POST. type is "reset" here; the phone or email is sent as typed.
 */
public class ForgetPasswordRequest {

    @SerializedName("type")
    private String type;
    @SerializedName("role")
    private String role;
    @SerializedName("phone_or_email")
    private String phoneOrEmail;

    public void setType(String type) {
        this.type = type;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setPhoneOrEmail(String phoneOrEmail) {
        this.phoneOrEmail = phoneOrEmail;
    }
}
