package grand.eidatalsham.city;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the city list request: status ("success"/"failed") and the cities in server order.
 */
public class CitiesResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<CityItem> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<CityItem> data) {
        this.data = data;
    }

    public List<CityItem> getData() {
        return data;
    }
}
