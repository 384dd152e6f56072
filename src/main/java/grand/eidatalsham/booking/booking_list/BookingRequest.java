package grand.eidatalsham.booking.booking_list;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the doctor's booking list request.
 */
public class BookingRequest {

    @SerializedName("doctor_id")
    int doctorId;

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }
}
