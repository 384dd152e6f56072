package grand.eidatalsham;

import android.view.View;
import android.widget.ImageView;

import com.ogaclejapan.arclayout.ArcLayout;

/**
 * Opens and closes the bottom arc menu. The visibility changes at once (the main screens test it
 * to toggle); the button turns and the arc fades in as decoration.
 */
public class MenuAnimationUtils {
    private static final int DURATION = 300;
    private ImageView fab;
    private ArcLayout arcLayout;

    public MenuAnimationUtils(ImageView fab, ArcLayout arcLayout) {
        this.fab = fab;
        this.arcLayout = arcLayout;
    }

    public void showMenu() {
        arcLayout.setVisibility(View.VISIBLE);
        arcLayout.setAlpha(0f);
        arcLayout.animate().alpha(1f).setDuration(DURATION);
        fab.animate().rotation(45f).setDuration(DURATION);
    }

    public void hideMenu() {
        arcLayout.setVisibility(View.INVISIBLE);
        fab.animate().rotation(0f).setDuration(DURATION);
    }
}
