/*
 * Gson model of the logged-in doctor, read from the "data" object of DoctorResponse. Each field
 * maps to the JSON key named in its annotation and has a getter but no setter, so its values come
 * only from parsing.
 */
package grand.eidatalsham.login;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in doctor. DoctorHelper keeps it in shared preferences as Gson JSON; the keys match
 * the ones the sign-up request sends.
 */
public class DoctorItem {

    /**
     * A missing id key leaves the int at its default of 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * name is its own key, separate from first_name and last_name, and nothing here joins those
     * two.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("city")
    private String city;
    @SerializedName("area")
    private String area;
    /**
     * "dental" or "derma".
     */
    @SerializedName("type")
    private String type;
    /**
     * "clinic" or "home_visits".
     */
    @SerializedName("booking_type")
    private String bookingType;
    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getType() {
        return type;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getImage() {
        return image;
    }
}
