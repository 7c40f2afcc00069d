// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The SDK client. Loads fail with "No fill" unless fill is set, which only a test does.
package c.f.b.a.e.a;

public class in_2 {
    public static boolean fill = false;
}
