package ripple;

import android.animation.ValueAnimator;

/**
 * Moves the bounds sideways while keeping their width.
 */
public class RippleBoundsListener implements ValueAnimator.AnimatorUpdateListener {
    public final Ripple ripple;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is added on every frame rather than assigned, so the offset builds up. The
        // animator must produce Integer values for this cast to succeed.
        ripple.bounds.left += (int) animation.getAnimatedValue();
        ripple.bounds.right += (int) animation.getAnimatedValue();
        // Invalidates the whole view so the area just vacated is redrawn as well.
        ripple.view.invalidate();
    }

    public RippleBoundsListener(Ripple ripple) {
        this.ripple = ripple;
    }
}
