// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The native ad loader: c_4.Y(a.a(b_4, request)) loads.
package c.f.b.a.a;

import android.content.Context;

import c.f.b.a.e.a.kq;
import c.f.b.a.e.a.mm;

public class d_2 {
    public final Context b_4;
    public final kq c_4;
    public final mm a;

    public d_2(Context context, kq built, mm requestMaker) {
        this.b_4 = context;
        this.c_4 = built;
        this.a = requestMaker;
    }
}
