/*
 * Tracks a Ripple's animation lifecycle: start sets running so radius updates take effect, and end
 * resets the radius and may notify a listener reached through the end callback.
 */
package ripple;

import android.animation.Animator;

import in.arjsna.passcodeview.PassCodeView;
import in.arjsna.passcodeview.PassCodeView$a;

public class RippleAnimatorListener implements Animator.AnimatorListener {
    public final Ripple ripple;

    @Override
    public void onAnimationEnd(Animator animation) {
        ripple.running = false;
        ripple.radius = 0;
        // endCallback must be a PassCodeView$a; when c reports non-empty and u is set, u.a
        // receives t.
        PassCodeView$a callback = (PassCodeView$a) ripple.endCallback;
        if (!callback.val$a.c.isEmpty()) {
            PassCodeView view = callback.this$0;
            PassCodeView.b_2 listener = view.u;
            if (listener != null) {
                listener.a(view.t);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        ripple.running = true;
    }

    public RippleAnimatorListener(Ripple ripple) {
        this.ripple = ripple;
    }
}
