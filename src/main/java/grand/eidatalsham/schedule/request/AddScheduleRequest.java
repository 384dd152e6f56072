package grand.eidatalsham.schedule.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the add-schedule POST: one day's hours for the doctor. day is the full English name,
 * e.g. "saturday"; from and to are hours 0-23 as strings.
 */
public class AddScheduleRequest {

    @SerializedName("doctor_id")
    int doctorId;
    @SerializedName("day")
    String day;
    @SerializedName("from")
    String from;
    @SerializedName("to")
    String to;

    public AddScheduleRequest(int doctorId, String day, String from, String to) {
        this.doctorId = doctorId;
        this.day = day;
        this.from = from;
        this.to = to;
    }
}
