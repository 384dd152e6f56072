package grand.eidatalsham.doctorchat.chatresponse;

import com.google.gson.annotations.SerializedName;

/**
 * One chat partner: a doctor for a user, or a user for a doctor. Only the photo is shown.
 */
public class ChatterItem {

    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
