package grand.eidatalsham.doctorinfo.response;

import com.google.gson.annotations.SerializedName;

/**
 * One working day of a doctor. from and to are hours; either is null on a day off.
 */
public class AvailableItem {

    @SerializedName("day")
    private String day;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
