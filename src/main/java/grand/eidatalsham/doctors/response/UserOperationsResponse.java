package grand.eidatalsham.doctors.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the favourite toggle. Only its arrival is used.
 */
public class UserOperationsResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
}
