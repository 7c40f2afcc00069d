// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// A native ad's media content; a() gives its video controller.
package c.f.b.a.e.a;

import c.f.b.a.a.q;

public class hq {
    public final q controller;

    public hq(boolean hasVideo) {
        this.controller = new q(hasVideo);
    }

    public q a() {
        return controller;
    }
}
