package grand.eidatalsham.doctorinfo.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the doctor details request.
 */
public class DoctorInfoRequest {

    @SerializedName("doctor_id")
    int doctorId;

    public DoctorInfoRequest(int doctorId) {
        this.doctorId = doctorId;
    }
}
