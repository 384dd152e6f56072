/*
 * Wraps one profile under "data"; getData returns null when the reply lacks that key.
 */
package grand.eidatalsham.doctorprofile.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the doctor-profile POST.
 */
public class DoctorProfileResponse {

    @SerializedName("data")
    private DoctorProfile data;

    public DoctorProfile getData() {
        return data;
    }
}
