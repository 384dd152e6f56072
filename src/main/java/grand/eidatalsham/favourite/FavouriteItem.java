package grand.eidatalsham.favourite;

import grand.eidatalsham.doctors.response.DoctorItem;

/**
 * One favourite doctor, with the doctor list's keys; id is the doctor's id.
 */
public class FavouriteItem extends DoctorItem {
}
