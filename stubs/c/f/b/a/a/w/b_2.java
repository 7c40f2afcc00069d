// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The SDK's initialization status.
package c.f.b.a.a.w;

public class b_2 {
    public final boolean ready;

    public b_2(boolean ready) {
        this.ready = ready;
    }
}
