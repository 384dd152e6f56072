package grand.eidatalsham.resetpassword;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the new-password POST. The ids are objects so that Gson leaves out the one never set:
 * a patient reset sends user_id, a doctor reset doctor_id.
 */
public class ResetPasswordRequest {

    @SerializedName("password")
    private String password;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("doctor_id")
    private Integer doctorId;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }
}
