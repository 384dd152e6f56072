package grand.eidatalsham.bookappointment.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a booking. status is "success" or "failed"; msg is the server's message.
 */
public class BookAppointmentResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
