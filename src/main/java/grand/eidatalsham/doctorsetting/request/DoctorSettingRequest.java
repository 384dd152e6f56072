package grand.eidatalsham.doctorsetting.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the get_profile POST: the logged-in doctor whose settings are loaded.
 */
public class DoctorSettingRequest {

    @SerializedName("doctor_id")
    int doctorId;

    public DoctorSettingRequest(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getDoctorId() {
        return doctorId;
    }
}
