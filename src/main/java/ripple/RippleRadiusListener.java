/*
 * Applies each animated value to a Ripple while it runs, setting radius and angle and redrawing
 * only the ripple's bounds.
 */
package ripple;

import android.animation.ValueAnimator;
import android.util.Log;

public class RippleRadiusListener implements ValueAnimator.AnimatorUpdateListener {
    public final Ripple ripple;
    public final float scale;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Updates are ignored until onAnimationStart in RippleAnimatorListener sets running.
        if (ripple.running) {
            float value = (float) animation.getAnimatedValue();
            ripple.radius = (int) value;
            Log.i("Ripple start", "radius " + ripple.radius);
            // Example: maxRadius 50 gives scale 3.6, so the angle runs from 180 down to 0.
            ripple.angle = (int) (180.0F - value * scale);
            // The update callback must be a RippleViewCallback; its ripple's bounds are the only
            // area redrawn.
            Ripple target = ((RippleViewCallback)ripple.updateCallback).ripple;
            target.view.invalidate(target.bounds);
        }
    }

    public RippleRadiusListener(Ripple ripple, float scale) {
        this.ripple = ripple;
        this.scale = scale;
    }
}
