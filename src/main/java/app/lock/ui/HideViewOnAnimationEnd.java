/*
 * Animator listener that acts only when an animation ends, passing the held view to b.b.k.m.j.a.
 * Start, cancel and repeat do nothing.
 */
package app.lock.ui;

import android.animation.Animator;
import android.view.View;

public class HideViewOnAnimationEnd implements Animator.AnimatorListener {

    public final View view;

    public HideViewOnAnimationEnd(View view) {
        this.view = view;
    }

    public void onAnimationStart(Animator animation) {
        // Do nothing
    }

    /**
     * Android's Animator also calls onAnimationEnd after a cancel, so this step runs in that case
     * too.
     */
    public void onAnimationEnd(Animator animation) {
        b.b.k.m.j.a(view);
    }

    public void onAnimationCancel(Animator animation) {
        // Do nothing
    }

    public void onAnimationRepeat(Animator animation) {
        // Do nothing
    }
}
