package grand.eidatalsham.bookappointment.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a booking. Only its arrival is used.
 */
public class BookAppointmentResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
}
