package grand.eidatalsham.chat.chatrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the chat-users POST on the patient side: the user's id, so the server lists the doctors
 * this user can chat with.
 */
public class ChatterRequest {

    @SerializedName("user_id")
    int userId;

    public ChatterRequest(int userId) {
        this.userId = userId;
    }
}
