package grand.eidatalsham.services.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the services request; the presenter reads only the service list.
 */
public class ServicesResponse {

    @SerializedName("data")
    private List<ServiceItem> data;

    public void setData(List<ServiceItem> data) {
        this.data = data;
    }

    public List<ServiceItem> getData() {
        return data;
    }
}
