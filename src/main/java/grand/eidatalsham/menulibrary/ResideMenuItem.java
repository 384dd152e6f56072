package grand.eidatalsham.menulibrary;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One row of a ResideMenu.
 */
public class ResideMenuItem extends LinearLayout {

    public ResideMenuItem(Context context) {
        super(context);
    }
}
