// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// An ad request, made by its builder e.a_2.
package c.f.b.a.a;

public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
