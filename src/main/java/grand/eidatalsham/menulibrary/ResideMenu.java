package grand.eidatalsham.menulibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the activity's content, put in the window's decor by attachToActivity. Its
 * dispatchTouchEvent is the plain FrameLayout one, so touches the activity hands to it reach the
 * screen as usual. No menu items are added, so the menu never opens.
 */
public class ResideMenu extends FrameLayout {
    private OnMenuListener menuListener;
    private float scaleValue;

    public ResideMenu(Activity activity) {
        super(activity);
    }

    /**
     * Moves the decor's content into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(content);
        decor.addView(this, 0);
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * How far the content would shrink while the menu is open.
     */
    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    /**
     * Told when the menu opens or closes.
     */
    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }
}
