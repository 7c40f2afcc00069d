// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// Wraps the listener for a loaded native ad.
package c.f.b.a.e.a;

import c.f.b.a.a.a0.b_2;

public class k50 {
    public final b_2.c_2 a;

    public k50(b_2.c_2 listener) {
        this.a = listener;
    }
}
