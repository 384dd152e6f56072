package grand.eidatalsham.models;

/**
 * One side-menu row: its position id, title, offers badge count (0 hides it) and icon resource.
 */
public class MenuItem {
    private int id;
    private String title;
    private int offers;
    private int image;

    public MenuItem(int id, String title, int offers, int image) {
        this.id = id;
        this.title = title;
        this.offers = offers;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getOffers() {
        return offers;
    }

    public int getImage() {
        return image;
    }
}
