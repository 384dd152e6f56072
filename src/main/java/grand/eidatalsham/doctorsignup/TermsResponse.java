package grand.eidatalsham.doctorsignup;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the terms call. "status" is "success" or "failed"; data.text is shown in the terms
 * dialog.
 */
public class TermsResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private TermsData data;

    public String getStatus() {
        return status;
    }

    public TermsData getData() {
        return data;
    }

    /**
     * The terms text itself.
     */
    public static class TermsData {

        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
