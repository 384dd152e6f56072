package grand.eidatalsham.login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the social login POST, built from the Facebook profile. role ("user" or "doctor") picks
 * which account the server answers with.
 */
public class SocialMediaRequest {

    @SerializedName("social_id")
    private String socialId;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("image")
    private String image;
    @SerializedName("type")
    private String type;
    @SerializedName("token")
    private String token;
    @SerializedName("role")
    private String role;

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
