/*
 * Gson model of one country entry, with the id and the display name taken from its keys.
 */
package grand.eidatalsham.offers.countryresponse;

import com.google.gson.annotations.SerializedName;

/**
 * A country offers can be filtered by.
 */
public class CountryItem {

    /**
     * 0 when the key is absent.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
