/*
 * Gson model of one offer from the offer list, each field taken from the JSON key in its
 * annotation. isBooked is the only field with a setter, so it is the only value that can change
 * after parsing.
 */
package grand.eidatalsham.offers.offersresponse;

import com.google.gson.annotations.SerializedName;

/**
 * One offer. day, hour and minute are the time left; is_booked is 1 once the user booked it.
 */
public class OfferItem {

    @SerializedName("id")
    private int id;
    @SerializedName("description")
    private String description;
    /**
     * Both prices stay strings, exactly as the server sent them, and nothing here parses them as
     * numbers.
     */
    @SerializedName("salary_before")
    private String salaryBefore;
    @SerializedName("salary_after")
    private String salaryAfter;
    @SerializedName("type")
    private String type;
    @SerializedName("time")
    private String time;
    /**
     * day, hour and minute come as separate ints, and a missing key leaves its value at 0.
     */
    @SerializedName("day")
    private int day;
    @SerializedName("hour")
    private int hour;
    @SerializedName("minute")
    private int minute;
    @SerializedName("image")
    private String image;
    @SerializedName("is_booked")
    private int isBooked;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getSalaryBefore() {
        return salaryBefore;
    }

    public String getSalaryAfter() {
        return salaryAfter;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getImage() {
        return image;
    }

    public void setIsBooked(int isBooked) {
        this.isBooked = isBooked;
    }

    public int getIsBooked() {
        return isBooked;
    }
}
