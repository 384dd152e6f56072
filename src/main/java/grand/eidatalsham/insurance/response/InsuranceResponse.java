package grand.eidatalsham.insurance.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the insurance request; the presenter reads only the company list.
 */
public class InsuranceResponse {

    @SerializedName("data")
    private List<InsuranceItem> data;

    public void setData(List<InsuranceItem> data) {
        this.data = data;
    }

    public List<InsuranceItem> getData() {
        return data;
    }
}
