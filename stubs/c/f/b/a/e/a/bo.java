// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The native ad loader's builder.
package c.f.b.a.e.a;

import android.os.RemoteException;

public class bo {
    public final String unitId;
    public k50 loadedListener;
    public ut options;
    public fm failureListener;

    public bo(String unitId) {
        this.unitId = unitId;
    }

    public void G3(k50 listener) throws RemoteException {
        this.loadedListener = listener;
    }

    public void T3(ut options) throws RemoteException {
        this.options = options;
    }

    public void C1(fm listener) throws RemoteException {
        this.failureListener = listener;
    }

    public kq b() throws RemoteException {
        return new kq(this);
    }
}
