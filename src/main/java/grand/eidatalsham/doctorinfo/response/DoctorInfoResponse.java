package grand.eidatalsham.doctorinfo.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the doctor details request; data is a single doctor.
 */
public class DoctorInfoResponse {

    @SerializedName("data")
    private DoctorItem data;

    public DoctorItem getData() {
        return data;
    }
}
