// Stand-in for statics that a shrinker merged into this name from outside libraries (not served):
// j.m0 starts the ad SDK (an ad service, so a plain stand-in), j.a draws the eye to a view.
package b.b.k;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c.f.b.a.a.w.b_2;
import c.f.b.a.a.w.c_2;

public class m {
    public static class j {
        public static void m0(Context context, c_2 listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2(true)));
        }

        // A short pulse; the view stays shown and clickable.
        public static void a(View view) {
            view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300)
                    .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(300).start())
                    .start();
        }
    }
}
