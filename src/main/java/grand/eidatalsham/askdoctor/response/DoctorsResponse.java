package grand.eidatalsham.askdoctor.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the doctor-list POST: the doctors of the requested clinic type.
 */
public class DoctorsResponse {

    @SerializedName("data")
    private List<DoctorItem> data;

    public List<DoctorItem> getData() {
        return data;
    }
}
