package grand.eidatalsham.doctors.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the doctor list request: the clinic type and the user id (-1 when logged out), so the
 * server can mark the user's favourites.
 */
public class DoctorsRequest {

    @SerializedName("type")
    String type;
    @SerializedName("user_id")
    int userId;

    public DoctorsRequest(String type, int userId) {
        this.type = type;
        this.userId = userId;
    }
}
