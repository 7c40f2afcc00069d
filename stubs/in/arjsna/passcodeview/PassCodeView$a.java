// Stand-in for the in.arjsna:passcodeview library (not served), under the names that the app calls.
// The end callback of a key's ripple: this$0 is the view, val$a the pressed key.
package in.arjsna.passcodeview;

import ripple.Ripple;

public class PassCodeView$a implements Ripple.RippleEndCallback {
    public final PassCodeView this$0;
    public final PassCodeView.KeyRect val$a;

    public PassCodeView$a(PassCodeView view, PassCodeView.KeyRect key) {
        this.this$0 = view;
        this.val$a = key;
    }
}
