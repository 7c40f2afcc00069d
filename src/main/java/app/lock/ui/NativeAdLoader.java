/*
 * Requests one native ad for an activity and shows it in the activity's R.id.fl_adplaceholder
 * frame, inflated from a layout the caller gives. load puts together a builder from the
 * c.f.b.a.e.a classes, attaches a listener for the loaded ad, ad options and an error-toast
 * listener, then sends the request; each step that throws RemoteException is logged and the steps
 * after it still run. The loaded ad goes to showNativeAd together with the one held in nativeAd,
 * and whatever it returns becomes the new nativeAd. populateNativeAdView fills the asset views,
 * hiding each one whose asset is null.
 */
package app.lock.ui;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import c.f.b.a.e.a.bo;
import c.f.b.a.e.a.e20;
import c.f.b.a.e.a.fm;
import c.f.b.a.e.a.fn;
import c.f.b.a.e.a.in_2;
import c.f.b.a.e.a.j50;
import c.f.b.a.e.a.k50;
import c.f.b.a.e.a.kn;
import c.f.b.a.e.a.kq;
import c.f.b.a.e.a.lq;
import c.f.b.a.e.a.mm;
import c.f.b.a.e.a.ut;
import c.f.b.a.e.a.xp;
import c.f.b.a.e.a.xq;
import c.f.b.a.e.a.yp;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class NativeAdLoader {
    public c.f.b.a.a.a0.b_2 nativeAd;


    /**
     * layout must inflate to a NativeAdView that holds every ad_* id used by populateNativeAdView,
     * because its root is cast and each found view is used without a null check.
     */
    public void load(final Activity activity, final int layout) {
        String adUnitId = activity.getResources().getString(R.string.native_ads_detail);
        Objects.requireNonNull(activity, "context cannot be null");
        in_2 clientFactory = kn.f.b;
        e20 adapterCreator = new e20();
        if (clientFactory == null) {
            throw null;
        }
        bo builder = new fn(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);

        c.f.b.a.a.a0.b_2.c_2 loadedListener = new c.f.b.a.a.a0.b_2.c_2() {
            @Override
            public void a(c.f.b.a.a.a0.b_2 loadedAd) {
                // Reads and replaces the field on every delivery, so the ad shown last is the one
                // handed over as previousAd.
                nativeAd = showNativeAd(activity, layout, nativeAd, loadedAd, new FourthVideoCallback(NativeAdLoader.this));
            }
        };
        try {
            builder.G3(new k50(loadedListener));
        } catch (RemoteException e) {
            // The failure is only logged, and load continues without this listener.
            c.f.b.a.b.l.d_2.t3("Failed to add google native ad listener", e);
        }

        // Videos start muted
        c.f.b.a.a.r.a_2 videoOptionsBuilder = new c.f.b.a.a.r.a_2();
        videoOptionsBuilder.a = true;
        c.f.b.a.a.r videoOptions = new c.f.b.a.a.r(videoOptionsBuilder);
        try {
            builder.T3(new ut(4, false, -1, false, 1, new xq(videoOptions), false, 0));
        } catch (RemoteException e) {
            c.f.b.a.b.l.d_2.t3("Failed to specify native ad options", e);
        }

        // Reports a failed load as a short toast on the activity, with the error's three fields
        // formatted as domain, code and message.
        c.f.b.a.a.c_2 adListener = new c.f.b.a.a.c_2() {
            @Override
            public void c(c.f.b.a.a.l loadAdError) {
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.c_4, loadAdError.a, loadAdError.b);
                Toast.makeText(activity, "Failed to load native ad with error " + error, Toast.LENGTH_SHORT)
                        .show();
            }
        };
        try {
            builder.C1(new fm(adListener));
        } catch (RemoteException e) {
            c.f.b.a.b.l.d_2.t3("Failed to set AdListener.", e);
        }

        c.f.b.a.a.d_2 adLoader;
        try {
            // If builder.b() throws, a loader built around new kq(new lq()) is used instead, so
            // adLoader is always set when the request below is made.
            adLoader = new c.f.b.a.a.d_2(activity, builder.b(), mm.a);
        } catch (RemoteException e) {
            c.f.b.a.b.l.d_2.f3("Failed to build AdLoader.", e);
            adLoader = new c.f.b.a.a.d_2(activity, new kq(new lq()), mm.a);
        }

        xp requestBuilder = new xp();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        yp request = new yp(requestBuilder);
        try {
            // A RemoteException here is only logged; load returns normally with no toast.
            adLoader.c_4.Y(adLoader.a.a(adLoader.b_4, request));
        } catch (RemoteException e) {
            c.f.b.a.b.l.d_2.f3("Failed to load ad.", e);
        }

    }

    /**
     * Shows loadedAd in the activity's R.id.fl_adplaceholder in place of previousAd, and returns
     * the ad now held. The native ad binders of other screens show their ads through here too.
     */
    static c.f.b.a.a.a0.b_2 showNativeAd(Activity activity, int layout, c.f.b.a.a.a0.b_2 previousAd,
                                         c.f.b.a.a.a0.b_2 loadedAd, c.f.b.a.a.q.a_2 videoCallback) {
        // For a finishing, destroyed or recreating activity, a is called on the new ad and
        // previousAd is returned, so the caller's field keeps its old value.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            loadedAd.a();
            return previousAd;
        }

        // Null when the caller had no ad yet, as on NativeAdLoader's first delivery.
        if (previousAd != null) {
            previousAd.a();
        }

        FrameLayout frameLayout;
        NativeAdView adView;

        frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        // With a null parent the root's layout_ attributes are not applied; addView below gives
        // the view the FrameLayout's default parameters.
        adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, null);
        populateNativeAdView(loadedAd, adView, videoCallback);
        // Clearing first leaves exactly one ad view in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        return loadedAd;
    }

    private static void populateNativeAdView(c.f.b.a.a.a0.b_2 nativeAd, NativeAdView adView,
                                             c.f.b.a.a.q.a_2 videoCallback) {
        // Each set*View call registers the view found by id with the NativeAdView, and the getters
        // below return those same views.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        adView.getMediaView().setMediaContent(nativeAd.f());



        // These assets may be missing, so check before trying to display them.
        if (nativeAd.c() == null) {
            // INVISIBLE keeps the missing asset's space so the layout does not shift; only the
            // icon uses GONE, which collapses its space.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The icon comes from the c_4 field of this j50 cast, so nativeAd must be a j50 or a
        // ClassCastException is thrown.
        j50 adImpl = (j50) nativeAd;
        if (adImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }

        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        c.f.b.a.a.q videoController = nativeAd.f().a();

        // When this is false, videoCallback is never used.
        if (videoController.a()) {
            // Register video lifecycle callbacks when the ad has video content.
            videoController.b(videoCallback);
        }
    }


}
