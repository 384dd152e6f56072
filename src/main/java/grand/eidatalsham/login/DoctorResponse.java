package grand.eidatalsham.login;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the doctor login, sign-up, profile update and social login: status, msg and the doctor
 * under "data".
 */
public class DoctorResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DoctorItem doctorItem;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DoctorItem getDoctorItem() {
        return doctorItem;
    }
}
