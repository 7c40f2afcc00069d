// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// A loaded native ad: a headline and media content without video; the other assets absent.
package c.f.b.a.e.a;

import android.graphics.drawable.Drawable;

import c.f.b.a.a.a0.b_2;

public class j50 extends b_2 {
    public final String headline;
    public final hq media = new hq(false);
    public a_2 c_4;
    public boolean destroyed;

    public j50(String headline) {
        this.headline = headline;
    }

    @Override
    public void a() {
        destroyed = true;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public hq f() {
        return media;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public Double h() {
        return null;
    }

    @Override
    public String i() {
        return null;
    }

    // The icon: b is its image.
    public static class a_2 {
        public Drawable b;
    }
}
