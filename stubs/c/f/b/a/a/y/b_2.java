// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The interstitial's load callback: a(error) when the load fails, b(ad) when it loads.
package c.f.b.a.a.y;

import c.f.b.a.a.l;

public abstract class b_2 {
    public void a(l error) {
    }

    public void b(Object ad) {
    }
}
