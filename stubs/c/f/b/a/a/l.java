// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// A load error.
package c.f.b.a.a;

public class l extends a_2 {
    public l(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static l noFill() {
        return new l(3, "No fill", "com.google.android.gms.ads");
    }
}
