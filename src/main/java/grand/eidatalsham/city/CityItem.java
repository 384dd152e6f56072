package grand.eidatalsham.city;

import com.google.gson.annotations.SerializedName;

/**
 * One city of CitiesResponse; the picker shows and returns its name.
 */
public class CityItem {
    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
