/*
 * Gson body of the contact form, filled through its setters before it is sent. The int ids are
 * always written, as 0 when never set, while a String left null is dropped under Gson's default
 * settings.
 */
package grand.eidatalsham.sendmessage.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the contact POST: the sender's details and message, and the branch (section) it is
 * addressed to.
 */
public class SendMessageRequest {

    @SerializedName("name")
    String name;
    @SerializedName("email")
    String email;
    @SerializedName("phone")
    String phone;
    @SerializedName("comment")
    String comment;
    @SerializedName("user_id")
    int userId;
    @SerializedName("section_id")
    int sectionId;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
