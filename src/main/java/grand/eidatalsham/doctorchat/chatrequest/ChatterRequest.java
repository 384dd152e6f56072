package grand.eidatalsham.doctorchat.chatrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the chat-users POST on the doctor side: the doctor's id, so the server lists the users
 * this doctor can chat with.
 */
public class ChatterRequest {

    @SerializedName("doctor_id")
    int doctorId;

    public ChatterRequest(int doctorId) {
        this.doctorId = doctorId;
    }
}
