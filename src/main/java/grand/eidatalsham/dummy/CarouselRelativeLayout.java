package grand.eidatalsham.dummy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of one carousel page. The pager adapter shrinks the pages beside the centred one through
 * setScaleBoth.
 */
public class CarouselRelativeLayout extends RelativeLayout {

    public CarouselRelativeLayout(Context context) {
        super(context);
    }

    public CarouselRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales the page around its centre, 1 being full size.
     */
    public void setScaleBoth(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
