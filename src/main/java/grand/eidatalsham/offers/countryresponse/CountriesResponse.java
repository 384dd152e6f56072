/*
 * Gson wrapper that reads the "data" array of the country reply into CountryItem objects.
 */
package grand.eidatalsham.offers.countryresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the country list.
 */
public class CountriesResponse {

    @SerializedName("data")
    private List<CountryItem> data;

    public List<CountryItem> getData() {
        return data;
    }
}
