/*
 * Filled step by step through setters and then turned into JSON by Gson; with no getters, only the
 * serializer reads the fields.
 */
package grand.eidatalsham.bookappointment.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a booking, with a doctor or with the clinic (doctor_id 0). time is the hour 0-23 and day
 * the English day name.
 */
public class BookAppointmentRequest {

    /**
     * An int that is never set stays 0, so a request that skips setDoctorId books with the clinic.
     */
    @SerializedName("doctor_id")
    int doctorId;
    @SerializedName("user_id")
    int userId;
    @SerializedName("email")
    String email;
    @SerializedName("age")
    int age;
    /**
     * Whole hours only: a 2 pm slot is sent as 14, and no minutes are carried.
     */
    @SerializedName("time")
    int time;
    @SerializedName("day")
    String day;
    @SerializedName("name")
    String name;
    @SerializedName("last_name")
    String lastName;
    /**
     * With Gson's default settings a String left null is left out of the JSON rather than sent as
     * null.
     */
    @SerializedName("comment")
    String comment;
    @SerializedName("phone")
    String phone;
    @SerializedName("information")
    String information;
    /**
     * Clinic type, "dental" or "derma".
     */
    @SerializedName("type")
    String type;

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setType(String type) {
        this.type = type;
    }
}
