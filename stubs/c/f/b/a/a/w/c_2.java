// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// Told the SDK's status once it has started.
package c.f.b.a.a.w;

public interface c_2 {
    void a(b_2 status);
}
