/*
 * Gson wrapper that reads the "data" array of the offer reply into OfferItem objects, or null when
 * it is absent.
 */
package grand.eidatalsham.offers.offersresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the offer list.
 */
public class OffersResponse {

    @SerializedName("data")
    private List<OfferItem> data;

    public List<OfferItem> getData() {
        return data;
    }
}
