// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// What the fallback loader wraps.
package c.f.b.a.e.a;

public class lq {
}
