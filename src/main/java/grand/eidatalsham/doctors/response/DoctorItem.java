package grand.eidatalsham.doctors.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One doctor of the doctor list. Serializable because screens pass it in a Bundle under
 * "doctorItem"; screens that hold only some of its fields fill a new one through the setters.
 */
public class DoctorItem implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("image")
    private String image;
    @SerializedName("phone")
    private String phone;
    @SerializedName("total_rate")
    private float totalRate;
    /**
     * 1 when the current user has the doctor in the favourites.
     */
    @SerializedName("is_favorite")
    private int isFavorite;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public float getTotalRate() {
        return totalRate;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsFavorite() {
        return isFavorite;
    }
}
