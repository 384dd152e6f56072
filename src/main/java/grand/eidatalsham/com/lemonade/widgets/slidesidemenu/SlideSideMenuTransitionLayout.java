package grand.eidatalsham.com.lemonade.widgets.slidesidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the side menu as its first child and the screen content as its second. The menu takes the
 * start side of the width, lies over the content and stays hidden until openSideMenu; the content
 * slides aside while it is open. A touch beside the open menu closes it.
 */
public class SlideSideMenuTransitionLayout extends FrameLayout {
    private static final int DURATION = 250;
    private View menu;
    private View content;

    public SlideSideMenuTransitionLayout(Context context) {
        super(context);
    }

    public SlideSideMenuTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideSideMenuTransitionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menu = getChildAt(0);
        content = getChildAt(1);
        // INVISIBLE, not GONE: the menu list is still laid out, but takes no touches and draws
        // nothing while closed. Brought to the front so it lies over the content when shown.
        menu.setVisibility(INVISIBLE);
        menu.bringToFront();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three quarters of the width, so a strip of the content stays in sight beside the menu.
        menu.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec) * 3 / 4;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void openSideMenu() {
        menu.setVisibility(VISIBLE);
        int shift = menu.getWidth();
        content.animate().translationX(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -shift : shift).setDuration(DURATION);
    }

    public void closeSideMenu() {
        menu.setVisibility(INVISIBLE);
        content.animate().translationX(0).setDuration(DURATION);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While open, a touch that starts beside the menu only closes it; the content never gets it.
        if (menu.getVisibility() == VISIBLE && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (ev.getX() < menu.getLeft() || ev.getX() >= menu.getRight())) {
            closeSideMenu();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
