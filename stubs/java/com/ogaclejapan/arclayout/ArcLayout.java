// Stand-in for com.ogaclejapan.arclayout.ArcLayout (not served by the registry here): a
// FrameLayout that places its visible children evenly along an upper half circle whose centre is
// the middle of its bottom edge.
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ArcLayout extends FrameLayout {

    public ArcLayout(Context context) {
        super(context);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i).getVisibility() != GONE) count++;
        int width = right - left, height = bottom - top, index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The radius keeps the whole child inside the layout; angles run from left to right.
            float radius = Math.max(0, Math.min(width / 2 - w / 2, height - h));
            double angle = Math.PI * ++index / (count + 1);
            int x = (int) (width / 2 - radius * Math.cos(angle));
            int y = (int) (height - h / 2 - radius * Math.sin(angle));
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        }
    }
}
