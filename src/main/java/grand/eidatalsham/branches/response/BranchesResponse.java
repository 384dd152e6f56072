package grand.eidatalsham.branches.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the contact sections request; the presenter reads only the branch list.
 */
public class BranchesResponse {

    @SerializedName("data")
    private List<BranchItem> data;

    public void setData(List<BranchItem> data) {
        this.data = data;
    }

    public List<BranchItem> getData() {
        return data;
    }
}
