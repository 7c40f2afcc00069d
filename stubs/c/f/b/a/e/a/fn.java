// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// Makes the native ad loader's builder for an ad unit.
package c.f.b.a.e.a;

import android.content.Context;

public class fn {
    public final String unitId;

    public fn(in_2 client, Context context, String unitId, e20 adapterCreator) {
        this.unitId = unitId;
    }

    public bo d(Context context, boolean unused) {
        return new bo(unitId);
    }
}
