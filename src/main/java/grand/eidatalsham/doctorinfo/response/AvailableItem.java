package grand.eidatalsham.doctorinfo.response;

import grand.eidatalsham.schedule.response.AvailabilityItem;

/**
 * One working day of a doctor, as the schedule sends it. from and to are hours; either is null on a
 * day off.
 */
public class AvailableItem extends AvailabilityItem {
}
