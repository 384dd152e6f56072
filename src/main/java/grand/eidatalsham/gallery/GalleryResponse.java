package grand.eidatalsham.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the albums request. The status is "success" or "failed"; the presenter compares it,
 * so the server must always send it.
 */
public class GalleryResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<GalleryItem> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<GalleryItem> data) {
        this.data = data;
    }

    public List<GalleryItem> getData() {
        return data;
    }
}
