/*
 * Shows the error passed to c as a short toast on the given activity, with its fields formatted as
 * domain, code and message; the holder passed to the constructor is not stored.
 */
package app.lock.ui;

import android.app.Activity;
import android.widget.Toast;

public class SecondNativeAdErrorListener extends c.f.b.a.a.c_2 {
    public final Activity activity;



    @Override
    public void c(c.f.b.a.a.l loadAdError) {
        String error = String.format("domain: %s, code: %d, message: %s", loadAdError.c_4, loadAdError.a, loadAdError.b);
        Toast.makeText(activity, "Failed to load native ad with error " + error, Toast.LENGTH_SHORT).show();
    }

    public SecondNativeAdErrorListener(SecondNativeAdHolder secondNativeAdHolder, Activity activity) {
        super();
        this.activity = activity;
    }

}
