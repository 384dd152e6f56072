package grand.eidatalsham.doctorprofile.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One doctor's public profile: details, the follow, shot and like counts, and the shot gallery.
 * shots_image must be present, since the fragment copies the list.
 */
public class DoctorProfile {

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("description")
    private String description;
    @SerializedName("follow")
    private int follow;
    @SerializedName("shot_gallery")
    private int shotGallery;
    @SerializedName("favorite")
    private int favorite;
    @SerializedName("image")
    private String image;
    @SerializedName("shots_image")
    private List<ShotsImageItem> shotsImage;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public int getFollow() {
        return follow;
    }

    public int getShotGallery() {
        return shotGallery;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getImage() {
        return image;
    }

    public List<ShotsImageItem> getShotsImage() {
        return shotsImage;
    }
}
