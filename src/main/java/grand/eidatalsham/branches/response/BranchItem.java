package grand.eidatalsham.branches.response;

import com.google.gson.annotations.SerializedName;

/**
 * One clinic branch. The id is the section id the send-message screen posts; lat and lng place
 * the map marker and the directions link.
 */
public class BranchItem {

    @SerializedName("id")
    private int id;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("phone2")
    private String phone2;

    @SerializedName("email")
    private String email;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLng() {
        return lng;
    }

    /**
     * The branch as the share text shows it: address, phones and email, one per line.
     */
    @Override
    public String toString() {
        return address + "\n" + phone + "\n" + phone2 + "\n" + email;
    }
}
