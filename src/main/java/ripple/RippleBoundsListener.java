package ripple;

import android.animation.ValueAnimator;

/**
 * Moves the bounds sideways while keeping their width.
 */
public class RippleBoundsListener implements ValueAnimator.AnimatorUpdateListener {
    public final Ripple ripple;
    public final int startLeft;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is the offset from where the bounds stood at the start. The animator must
        // produce Integer values for this cast to succeed.
        ripple.bounds.offsetTo(startLeft + (int) animation.getAnimatedValue(), ripple.bounds.top);
        // Invalidates the whole view so the area just vacated is redrawn as well.
        ripple.view.invalidate();
    }

    public RippleBoundsListener(Ripple ripple) {
        this.ripple = ripple;
        this.startLeft = ripple.bounds.left;
    }
}
