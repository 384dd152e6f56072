package grand.eidatalsham.appointments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the appointment list and of a cancellation. status is "success" or "failed".
 */
public class AppointmentResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<AppointmentItem> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AppointmentItem> getData() {
        return data;
    }
}
