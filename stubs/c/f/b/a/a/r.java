// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// Video options, from the builder r.a_2 (a: start muted).
package c.f.b.a.a;

public class r {
    public final boolean startMuted;

    public r(a_2 builder) {
        this.startMuted = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
