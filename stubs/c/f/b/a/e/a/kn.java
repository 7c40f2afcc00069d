// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// Holds the SDK client: kn.f.b.
package c.f.b.a.e.a;

public class kn {
    public static final kn f = new kn();
    public final in_2 b = new in_2();
}
