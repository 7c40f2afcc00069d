// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// An ad error: a the code, b the message, c_4 the domain.
package c.f.b.a.a;

public class a_2 {
    public final int a;
    public final String b;
    public final String c_4;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c_4 = domain;
    }
}
