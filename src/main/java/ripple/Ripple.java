/*
 * Holds the state of one ripple: its view, bounds, current radius and angle, and an animator that
 * grows the radius over 400 ms. Listeners attached here update that state and redraw.
 */
package ripple;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

public class Ripple {
    public final View view;
    public int angle;
    public int radius = 0;
    public boolean running = false;
    public ValueAnimator animator;
    public int maxRadius;

    public Rect bounds;
    public String tag;

    public RippleEndCallback endCallback;
    public RippleUpdateCallback updateCallback;

    public Ripple(View view, Rect bounds, String tag) {
        this.view = view;
        this.bounds = bounds;
        this.tag = tag;

        // A quarter of the bounds' width is the largest radius the animator reaches.
        maxRadius = (bounds.right - bounds.left) / 4;
        animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.setDuration(400);
        // A width of 200 gives maxRadius 50 and scale 3.6, so the angle ends at 0 for any width.
        final float scale = 180f / maxRadius;


        animator.addUpdateListener(new RippleRadiusListener(this, scale));

        animator.addListener(new RippleAnimatorListener(this));
    }

    /**
     * The listeners cast both callbacks, so they must be set before the animator runs.
     */
    public interface RippleEndCallback {
    }

    public interface RippleUpdateCallback {
    }
}
