// Stand-in for the com.github.angads25:toggle library (not served), under the names that the app calls.
// The toggle view: it keeps its state, and a tap flips it and tells the listener.
package c.e.a.a.e;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class a_2 extends View {
    public boolean isOn;
    public c.e.a.a.d.a_2 listener;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOn(boolean on) {
        isOn = on;
        invalidate();
    }

    public void setOnToggledListener(c.e.a.a.d.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setOn(!isOn);
        if (listener != null) {
            listener.a(this, isOn);
        }
        return super.performClick();
    }
}
