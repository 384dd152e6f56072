/*
 * Gson wrapper that reads the reply's "data" object into one ScheduleItem, or null when it is
 * absent.
 */
package grand.eidatalsham.schedule.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the get-schedule POST.
 */
public class ScheduleResponse {

    @SerializedName("data")
    private ScheduleItem data;

    public ScheduleItem getData() {
        return data;
    }
}
