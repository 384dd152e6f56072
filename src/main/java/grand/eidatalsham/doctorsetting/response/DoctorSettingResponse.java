package grand.eidatalsham.doctorsetting.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of get_profile. Only "data" is read; it fills the doctor's setting screen.
 */
public class DoctorSettingResponse {
    @SerializedName("data")
    private DoctorSettingItem data;

    public DoctorSettingItem getData() {
        return data;
    }
}
