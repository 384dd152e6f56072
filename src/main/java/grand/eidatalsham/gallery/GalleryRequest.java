package grand.eidatalsham.gallery;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the albums POST: the clinic type ("dental" or "derma") whose albums are listed.
 */
public class GalleryRequest {

    @SerializedName("type")
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
