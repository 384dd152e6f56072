package grand.eidatalsham.favourite;

import grand.eidatalsham.vollyutils.interfaces.BaseView;

import java.util.List;

public interface FavouriteView extends BaseView {
    /**
     * When isEmpty is true the list is empty and the empty message should be shown.
     */
    void createFavouriteList(List<FavouriteItem> favouriteItems, FavouritePresenter presenter, boolean isEmpty);
}
