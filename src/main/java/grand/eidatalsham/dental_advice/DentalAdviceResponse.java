package grand.eidatalsham.dental_advice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the advice request. The status is "success" or "failed"; the presenters compare it,
 * so the server must always send it.
 */
public class DentalAdviceResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<DentalAdviceItem> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<DentalAdviceItem> data) {
        this.data = data;
    }

    public List<DentalAdviceItem> getData() {
        return data;
    }
}
