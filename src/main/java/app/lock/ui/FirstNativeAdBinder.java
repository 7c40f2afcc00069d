package app.lock.ui;

import android.app.Activity;

/**
 * Shows each loaded native ad in the activity's R.id.fl_adplaceholder, keeping the current one in
 * the holder.
 */
public class FirstNativeAdBinder implements c.f.b.a.a.a0.b_2.c_2 {
    public final FirstNativeAdHolder holder;
    public final Activity activity;
    public final int layout;

    public FirstNativeAdBinder(FirstNativeAdHolder holder, Activity activity, int layout) {
        this.holder = holder;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void a(c.f.b.a.a.a0.b_2 loadedAd) {
        holder.nativeAd = NativeAdLoader.showNativeAd(activity, layout, holder.nativeAd, loadedAd, new FirstVideoCallback(holder));
    }
}
