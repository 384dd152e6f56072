package grand.eidatalsham.doctorsetting.response;

import com.google.gson.annotations.SerializedName;

/**
 * One advice of the doctor, as listed under "advice": its image, title and text.
 */
public class AdviceItem {
    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
