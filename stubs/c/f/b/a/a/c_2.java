// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// A native ad loader's listener: c(error) when the load fails.
package c.f.b.a.a;

public abstract class c_2 {
    public void c(l error) {
    }
}
