package grand.eidatalsham.appointments;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the appointment list (user_id) and of a cancellation (appointment_id).
 */
public class AppointmentRequest {

    @SerializedName("user_id")
    private int userId;
    @SerializedName("appointment_id")
    private int appointmentId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }
}
