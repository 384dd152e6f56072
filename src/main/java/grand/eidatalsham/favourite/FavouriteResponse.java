package grand.eidatalsham.favourite;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the favourite list and of the toggle. status is "success" or "failed".
 */
public class FavouriteResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<FavouriteItem> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<FavouriteItem> getData() {
        return data;
    }
}
