package grand.eidatalsham.doctorchat.chatresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the chat-users POST: the partners the caller can chat with.
 */
public class ChattersResponse {

    @SerializedName("data")
    private List<ChatterItem> data;

    public List<ChatterItem> getData() {
        return data;
    }
}
