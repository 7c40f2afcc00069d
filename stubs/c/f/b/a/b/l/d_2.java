// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The SDK's log.
package c.f.b.a.b.l;

import android.util.Log;

public class d_2 {
    public static void t3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void f3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
