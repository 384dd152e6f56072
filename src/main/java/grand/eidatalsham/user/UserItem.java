package grand.eidatalsham.user;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in patient. UserHelper keeps it in shared preferences as Gson JSON, so the keys below
 * are both the server's and the stored ones.
 */
public class UserItem {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }
}
