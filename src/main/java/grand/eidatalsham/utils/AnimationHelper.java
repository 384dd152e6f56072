package grand.eidatalsham.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Small view animations built in code, so no anim resources are needed.
 */
public class AnimationHelper {

    /**
     * Shakes the view sideways a few times, to point at a field that failed validation.
     */
    public static void shake(View view, Context context) {
        TranslateAnimation shake = new TranslateAnimation(0, 10 * context.getResources().getDisplayMetrics().density, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    /**
     * Animates the view's size from its current value to target over duration ms. "H" animates
     * the height (the only form callers use), anything else the width.
     */
    public static void expandAndCollapse(final View view, int duration, int target, String type) {
        final boolean height = "H".equals(type);
        ValueAnimator animator = ValueAnimator.ofInt(height ? view.getHeight() : view.getWidth(), target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (height)
                    params.height = (int) animation.getAnimatedValue();
                else
                    params.width = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
