package grand.eidatalsham.entercode;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the code check POST: the entered code and the stored account role.
 */
public class CodeRequest {

    @SerializedName("role")
    private String role;
    @SerializedName("code")
    private String code;

    public void setRole(String role) {
        this.role = role;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
