package grand.eidatalsham.user;

import com.google.gson.annotations.SerializedName;

/**
 * The patient's profile. The get-profile reply carries these fields at its top level; the
 * set-profile reply carries the same object under "data".
 */
public class UserGetProfileResponse {

    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    /**
     * 1 when notifications are on.
     */
    @SerializedName("notification")
    private int notification;
    @SerializedName("about")
    private String about;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getNotification() {
        return notification;
    }

    public String getAbout() {
        return about;
    }
}
