package grand.eidatalsham.booking;

import grand.eidatalsham.appointments.AppointmentItem;

/**
 * One booking of the doctor's list: the same appointment object the patient side reads, of which
 * this list uses id, action ("accept" once accepted, never null), day and time.
 */
public class BookingItem extends AppointmentItem {
}
