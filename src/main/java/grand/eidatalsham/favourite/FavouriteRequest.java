package grand.eidatalsham.favourite;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the favourite list (user_id) and of the favourite toggle (user_id, doctor_id).
 */
public class FavouriteRequest {

    @SerializedName("user_id")
    private int userId;
    @SerializedName("doctor_id")
    private int doctorId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }
}
