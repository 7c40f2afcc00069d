/*
 * Holds one native ad reference in a public field and has no behavior.
 */
package app.lock.ui;

public class FirstNativeAdHolder {
    public c.f.b.a.a.a0.b_2 nativeAd;


    }
