package grand.eidatalsham.entercode;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the code check: status, msg and the account the code belongs to under "data".
 */
public class CodeResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * The checked account; its id is passed on to the reset screen.
     */
    public static class Data {
        @SerializedName("id")
        private int id;

        public int getId() {
            return id;
        }
    }
}
