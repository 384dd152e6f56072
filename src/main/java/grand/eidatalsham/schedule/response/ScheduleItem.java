package grand.eidatalsham.schedule.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The doctor's own schedule page: details, clinic location and the weekly hours. lat and lng are
 * kept as text and parsed by the fragment; availability must be present.
 */
public class ScheduleItem {

    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;
    @SerializedName("phone")
    private String phone;
    @SerializedName("image")
    private String image;
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;
    @SerializedName("availability")
    private List<AvailabilityItem> availability;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public List<AvailabilityItem> getAvailability() {
        return availability;
    }
}
