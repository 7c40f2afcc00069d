// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// Wraps the listener for a failed native ad load.
package c.f.b.a.e.a;

import c.f.b.a.a.c_2;

public class fm {
    public final c_2 a;

    public fm(c_2 listener) {
        this.a = listener;
    }
}
