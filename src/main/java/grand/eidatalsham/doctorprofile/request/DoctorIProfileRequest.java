package grand.eidatalsham.doctorprofile.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the doctor-profile POST: the id of the doctor whose profile is wanted.
 */
public class DoctorIProfileRequest {

    @SerializedName("doctor_id")
    int doctorId;

    public DoctorIProfileRequest(int doctorId) {
        this.doctorId = doctorId;
    }
}
