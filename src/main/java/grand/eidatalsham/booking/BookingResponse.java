package grand.eidatalsham.booking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the booking list and of accept/reject. status is "success" or "failed"; data is only
 * read from the list reply.
 */
public class BookingResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<BookingItem> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<BookingItem> getData() {
        return data;
    }
}
