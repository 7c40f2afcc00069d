// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// A native ad: a() destroys it; b() to i() its assets, null where absent; c_2 is told of a loaded one.
package c.f.b.a.a.a0;

import c.f.b.a.e.a.hq;

public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract hq f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    public interface c_2 {
        void a(b_2 ad);
    }
}
