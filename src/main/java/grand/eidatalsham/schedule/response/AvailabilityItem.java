package grand.eidatalsham.schedule.response;

import com.google.gson.annotations.SerializedName;

/**
 * One weekday of the doctor's schedule. day comes as the lowercase full name; from and to are the
 * hours, or null while the day has none set.
 */
public class AvailabilityItem {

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

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }
}
