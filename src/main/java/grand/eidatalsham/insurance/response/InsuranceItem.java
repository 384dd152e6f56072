package grand.eidatalsham.insurance.response;

import com.google.gson.annotations.SerializedName;

/**
 * One insurance company card: its image URL, the text and web link that are shared.
 */
public class InsuranceItem {

    @SerializedName("image")
    private String image;

    @SerializedName("text")
    private String text;

    @SerializedName("link")
    private String link;

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
