// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// A native ad request.
package c.f.b.a.e.a;

public class yp {
    public yp(xp builder) {
    }
}
