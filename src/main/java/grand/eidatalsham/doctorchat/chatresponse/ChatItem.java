package grand.eidatalsham.doctorchat.chatresponse;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message. send names the side that wrote it, "doctor" or "user", and must be non-null
 * because the adapters compare it.
 */
public class ChatItem {

    @SerializedName("body")
    private String body;
    @SerializedName("send")
    private String send;

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getSend() {
        return send;
    }
}
