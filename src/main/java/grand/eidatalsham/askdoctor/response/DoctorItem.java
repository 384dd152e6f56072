package grand.eidatalsham.askdoctor.response;

import com.google.gson.annotations.SerializedName;

/**
 * One doctor of the ask-doctor pager: photo, name and specialty on the page, and the id the
 * message or chat goes to.
 */
public class DoctorItem {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    /**
     * The specialty shown under the name.
     */
    @SerializedName("type")
    private String type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }
}
