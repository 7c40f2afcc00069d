// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// A native ad's video controller: a() whether there is video, b(callbacks) its video callbacks.
package c.f.b.a.a;

public class q {
    public final boolean hasVideo;
    public a_2 callbacks;

    public q(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean a() {
        return hasVideo;
    }

    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
