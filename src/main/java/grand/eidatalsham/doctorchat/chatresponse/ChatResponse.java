package grand.eidatalsham.doctorchat.chatresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the chat-messages POST: the conversation, oldest message first.
 */
public class ChatResponse {

    @SerializedName("data")
    private List<ChatItem> data;

    public List<ChatItem> getData() {
        return data;
    }
}
