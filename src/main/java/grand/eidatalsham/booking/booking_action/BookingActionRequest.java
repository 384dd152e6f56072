package grand.eidatalsham.booking.booking_action;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the doctor's answer to a booking: its id and "accept" or "reject".
 */
public class BookingActionRequest {

    @SerializedName("appointment_id")
    int bookingId;
    @SerializedName("action")
    String bookingAction;

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingAction(String bookingAction) {
        this.bookingAction = bookingAction;
    }
}
