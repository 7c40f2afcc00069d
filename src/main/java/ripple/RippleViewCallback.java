/*
 * Carries the Ripple whose bounds RippleRadiusListener redraws on each update.
 */
package ripple;

public class RippleViewCallback implements Ripple.RippleUpdateCallback {
    public final Ripple ripple;

    public RippleViewCallback(Ripple ripple) {
        this.ripple = ripple;
    }
}
