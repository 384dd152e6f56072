package grand.eidatalsham.dental_advice;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the advice POST: the clinic type ("dental" or "derma") whose advice is listed.
 */
public class DentalAdviceRequest {

    @SerializedName("type")
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
