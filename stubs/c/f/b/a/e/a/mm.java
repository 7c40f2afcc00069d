// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// Turns a request into what the built loader takes.
package c.f.b.a.e.a;

import android.content.Context;

public class mm {
    public static final mm a = new mm();

    public yp a(Context context, yp request) {
        return request;
    }
}
