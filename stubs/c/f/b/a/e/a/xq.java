// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// Wraps the video options.
package c.f.b.a.e.a;

import c.f.b.a.a.r;

public class xq {
    public final r a;

    public xq(r videoOptions) {
        this.a = videoOptions;
    }
}
