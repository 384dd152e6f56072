package grand.eidatalsham.bookappointment;

/**
 * Callbacks used once the server accepts or refuses a booking.
 */
public interface BookAppointmentInterface {
    void appointmentBooked();

    void appointmentNotBooked(String msg);
}
