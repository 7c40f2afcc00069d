// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The interstitial ad: loads fail with "No fill" unless a test sets c.f.b.a.e.a.in_2.fill.
package c.f.b.a.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.f.b.a.a.e;
import c.f.b.a.a.k;
import c.f.b.a.a.l;
import c.f.b.a.e.a.in_2;

public class a_2 {
    public final String unitId;
    public k callback;

    public a_2(String unitId) {
        this.unitId = unitId;
    }

    public static void a(Context context, String unitId, e request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (in_2.fill) {
                loadCallback.b(new a_2(unitId));
            } else {
                loadCallback.a(l.noFill());
            }
        });
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        if (callback == null) {
            return;
        }
        callback.c();
        new Handler(Looper.getMainLooper()).post(callback::a);
    }
}
