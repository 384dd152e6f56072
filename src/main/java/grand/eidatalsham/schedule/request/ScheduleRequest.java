package grand.eidatalsham.schedule.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the get-schedule POST: the id of the logged-in doctor.
 */
public class ScheduleRequest {

    @SerializedName("doctor_id")
    int doctorId;

    public ScheduleRequest(int doctorId) {
        this.doctorId = doctorId;
    }
}
