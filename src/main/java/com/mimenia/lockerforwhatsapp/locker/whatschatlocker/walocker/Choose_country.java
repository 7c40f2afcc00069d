/*
 * A full-screen screen that loads a small native ad and then shows a fragment chosen by the
 * "Sender" string extra. The ad setup runs first, and each step catches RemoteException and logs
 * it. Afterwards the sender name is mapped to a case number from 0 to 10. Only case 0 places a
 * SettingsFragment in the R.id.score container through showFragment. Unknown senders end onCreate
 * with nothing shown.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lock.ui.SettingsFragment;
import app.lock.ui.SecondNativeAdBinder;
import app.lock.ui.SecondNativeAdErrorListener;
import app.lock.ui.SecondNativeAdHolder;
import c.f.b.a.b.l.d_2;
import c.f.b.a.e.a.bo;
import c.f.b.a.e.a.e20;
import c.f.b.a.e.a.fm;
import c.f.b.a.e.a.fn;
import c.f.b.a.e.a.in_2;
import c.f.b.a.e.a.k50;
import c.f.b.a.e.a.kn;
import c.f.b.a.e.a.kq;
import c.f.b.a.e.a.lq;
import c.f.b.a.e.a.mm;
import c.f.b.a.e.a.ut;
import c.f.b.a.e.a.xp;
import c.f.b.a.e.a.xq;
import c.f.b.a.e.a.yp;

import java.util.Objects;

public class Choose_country extends AppCompatActivity {
    public SharedPreferences prefs;
    /**
     * Set only by the "server" case.
     */
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_choose_country);

        SecondNativeAdHolder adHolder = new SecondNativeAdHolder();

        String adunitId = getResources().getString(R.string.native_ads_detail);
        Objects.requireNonNull(this, "context cannot be null");
        in_2 adClient = kn.f.b;
        e20 adapterCreator = new e20();
        // A null client throws NullPointerException, ending onCreate before the fragment is
        // chosen.
        if (adClient == null) {
            throw null;
        }
        bo builder = new fn(adClient, this, adunitId, adapterCreator).d(this, false);


        // Runs the same steps as the larger ad in ChoosePassTypeActivity, but renders with
        // ad_unified_small through SecondNativeAdHolder.
        SecondNativeAdBinder adBinder = new SecondNativeAdBinder(adHolder, this ,R.layout.ad_unified_small);
        try {
            builder.G3(new k50(adBinder));
        } catch (RemoteException ex) {
            d_2.t3("Failed to add google native ad listener", ex);
        }

        c.f.b.a.a.r.a_2 videoOptionsBuilder = new c.f.b.a.a.r.a_2();
        videoOptionsBuilder.a = true;
        c.f.b.a.a.r videoOptions = new c.f.b.a.a.r(videoOptionsBuilder);

        try {
            builder.T3(new ut(4, false, -1, false, 1, new xq(videoOptions), false, 0));
        } catch (RemoteException ex) {
            d_2.t3("Failed to specify native ad options", ex);
        }

        SecondNativeAdErrorListener adListener = new SecondNativeAdErrorListener(adHolder, this);
        try {
            builder.C1(new fm(adListener));
        } catch (RemoteException ex) {
            d_2.t3("Failed to set AdListener.", ex);
        }

        c.f.b.a.a.d_2 adLoader;
        try {
            // If building fails, the catch builds a loader from a new lq wrapped in kq, so
            // adLoader is set before the load call.
            adLoader = new c.f.b.a.a.d_2(this, builder.b(), mm.a);
        } catch (RemoteException ex) {
            d_2.f3("Failed to build AdLoader.", ex);
            lq fallbackLoader = new lq();
            adLoader = new c.f.b.a.a.d_2(this, new kq(fallbackLoader), mm.a);
        }

        xp requestBuilder = new xp();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        yp request = new yp(requestBuilder);

        try {
            // Failures are only logged, so the fragment below is still shown.
            adLoader.c_4.Y(adLoader.a.a(adLoader.b_4, request));
        } catch (RemoteException ex) {
            d_2.f3("Failed to load ad.", ex);
        }


        // The system decides the orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        this.prefs = getSharedPreferences("pref", MODE_PRIVATE);
        Fragment fragment;
        String sender = getIntent().getExtras().getString("Sender");
        int senderCase;


        // Stays -1 for any name not listed, e.g. "photos", and the default case then returns.
        senderCase = -1;
        // A switch on a null String throws NullPointerException, so a missing "Sender" value ends
        // onCreate here.
        switch (sender) {
            case "senddoc": senderCase = 9; break;
            case "sendgif": senderCase = 10; break;
            case "receiveimages": senderCase = 7; break;
            case "sentimages": senderCase = 6; break;
            case "server": senderCase = 0; break;
            case "videos": senderCase = 1; break;
            case "audio": senderCase = 2; break;
            case "voice": senderCase = 3; break;
            case "doc": senderCase = 4; break;
            case "gifs": senderCase = 5; break;
            case "sendvideos": senderCase = 8; break;
        }

        // Maps e.g. "server" to 0 and "videos" to 1.
        switch (senderCase) {
            case 0:

                // Only "server" creates a new fragment. Cases 1 to 10 reuse currentFragment as it
                // stands, which a fresh activity has not set, so they show no fragment.
                fragment = new SettingsFragment();
                currentFragment = fragment;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                fragment = currentFragment;
                break;
            default:
                return;
        }
        // Skips the transaction for a null fragment.
        if (fragment != null) {
            showFragment(fragment);
        }
    }

    /**
     * Replaces whatever is in R.id.score with the given fragment; commit schedules the change
     * rather than running it at once.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null manager throws NullPointerException.
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.score, fragment);
        transaction.commit();
    }
}
