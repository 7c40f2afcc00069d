// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// A built native ad loader: Y(request) loads, then tells the builder's listeners on the main
// thread. The fallback one, made from an lq, has no listeners.
package c.f.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.f.b.a.a.l;

public class kq {
    public final bo builder;

    public kq(bo builder) {
        this.builder = builder;
    }

    public kq(lq fallback) {
        this.builder = null;
    }

    public void Y(yp request) throws RemoteException {
        if (builder == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (in_2.fill) {
                if (builder.loadedListener != null) {
                    builder.loadedListener.a.a(new j50("Test ad: " + builder.unitId));
                }
            } else if (builder.failureListener != null) {
                builder.failureListener.a.c(l.noFill());
            }
        });
    }
}
