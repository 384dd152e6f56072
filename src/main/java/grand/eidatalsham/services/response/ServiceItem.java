package grand.eidatalsham.services.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One service row. The details are the bullet lines of the details screen, so the server must
 * send them as a list (an empty one when there are none).
 */
public class ServiceItem {

    @SerializedName("title")
    private String title;

    @SerializedName("definition")
    private String definition;

    @SerializedName("details")
    private List<String> details;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }

    public List<String> getDetails() {
        return details;
    }
}
