package grand.eidatalsham.doctors.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the doctor list; the follow reply is parsed with it too, without reading it.
 */
public class DoctorsResponse {

    @SerializedName("data")
    private List<DoctorItem> data;

    public List<DoctorItem> getData() {
        return data;
    }
}
