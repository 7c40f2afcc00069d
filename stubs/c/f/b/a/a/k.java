// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The show callback of a full-screen ad: a() dismissed, b(error) failed to show, c() shown.
package c.f.b.a.a;

public abstract class k {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
