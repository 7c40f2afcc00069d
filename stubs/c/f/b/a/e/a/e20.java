// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The mediation adapter creator; this stand-in has no adapters.
package c.f.b.a.e.a;

public class e20 {
}
