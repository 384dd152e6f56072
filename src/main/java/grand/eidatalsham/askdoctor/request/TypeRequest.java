package grand.eidatalsham.askdoctor.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the doctor-list POST: the clinic type, "dental" or "derma", whose doctors are wanted.
 */
public class TypeRequest {

    @SerializedName("type")
    String type;

    public TypeRequest(String type) {
        this.type = type;
    }
}
