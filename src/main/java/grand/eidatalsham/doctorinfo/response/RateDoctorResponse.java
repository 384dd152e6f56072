package grand.eidatalsham.doctorinfo.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the rating request. Only its arrival is used.
 */
public class RateDoctorResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
}
