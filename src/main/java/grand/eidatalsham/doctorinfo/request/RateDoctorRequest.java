package grand.eidatalsham.doctorinfo.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a user's rating of a doctor; rate is the value picked on the rating bar.
 */
public class RateDoctorRequest {

    @SerializedName("doctor_id")
    int doctorId;
    @SerializedName("user_id")
    int userId;
    @SerializedName("rate")
    float rate;

    public RateDoctorRequest(int doctorId, int userId, float rate) {
        this.doctorId = doctorId;
        this.userId = userId;
        this.rate = rate;
    }
}
