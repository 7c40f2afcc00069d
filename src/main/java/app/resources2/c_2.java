package app.resources2;

import android.content.Context;

/**
 * The code-entry fragment's configuration, built by c_2.b_2: e the title, g the code length, a the
 * left button's text, k whether a new code is asked for twice, l the title of the second ask, c_4
 * whether the fingerprint may unlock, f the mode (1 unlock, 0 create).
 */
public class c_2 {
    public final String e;
    public final int g;
    public final String a;
    public final boolean k;
    public final String l;
    public final boolean c_4;
    public final int f;

    public c_2(b_2 builder, Object unused) {
        this.e = builder.e;
        this.g = builder.g;
        this.a = builder.a;
        this.k = builder.k;
        this.l = builder.l;
        this.c_4 = builder.c_4;
        this.f = builder.f;
    }

    public static class b_2 {
        public String e;
        public int g;
        public String a;
        public boolean k;
        public String l;
        public boolean c_4;
        public int f;

        public b_2(Context context) {
        }
    }
}
