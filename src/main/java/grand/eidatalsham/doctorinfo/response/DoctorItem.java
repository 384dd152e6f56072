/*
 * Gson also fills the fields inherited from the list's DoctorItem, so one details reply parses
 * both the list fields and these added ones.
 */
package grand.eidatalsham.doctorinfo.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A doctor's details for the info screen: the doctor list's fields plus counts, description and
 * working days.
 */
public class DoctorItem extends grand.eidatalsham.doctors.response.DoctorItem {

    /**
     * An int key that is missing from the reply stays 0 here, the same as a real zero count.
     */
    @SerializedName("follow")
    private int follow;
    @SerializedName("shots")
    private int shots;
    @SerializedName("favorite")
    private int favorite;
    @SerializedName("description")
    private String description;
    /**
     * Stays null if the reply has no "available" key, and an empty list shows no working days.
     */
    @SerializedName("available")
    private List<AvailableItem> available;

    public int getFollow() {
        return follow;
    }

    public int getShots() {
        return shots;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getDescription() {
        return description;
    }

    public List<AvailableItem> getAvailable() {
        return available;
    }
}
