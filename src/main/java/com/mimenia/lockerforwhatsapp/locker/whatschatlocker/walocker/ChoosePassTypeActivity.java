/*
 * Lets the user pick PIN, pattern or fingerprint as the lock type, while loading a native ad into
 * the screen and a separate ad held in interstitialAd. Each tap records the choice in
 * selectedPassType as 1, 2 or 3. It then either calls c on the loaded interstitialAd or, when none
 * is loaded, opens SettingsPINActivity, SettingPatternLock or Fingerprint with status 9 and
 * request code 100. The native ad steps each catch RemoteException, log it and carry on, so such a
 * failure still leaves the option buttons wired. Opening the screen also clears the
 * "firstTime_protect2" flag.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.ui.FirstNativeAdBinder;
import app.lock.ui.FirstNativeAdErrorListener;
import app.lock.ui.FirstNativeAdHolder;
import app.lock.ui.PassTypeAdCallback;
import c.f.b.a.a.e;
import c.f.b.a.a.r;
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

public class ChoosePassTypeActivity extends AppCompatActivity {


    public ImageView passwordOption;
    public ImageView patternOption;
    public ImageView fingerprintOption;
    /**
     * Stays 0 until a tap; the handlers set 1 for PIN, 2 for pattern and 3 for fingerprint.
     */
    public int selectedPassType=0;
    /**
     * Null until the load callback delivers an ad, and reset to null when loading fails.
     */
    public c.f.b.a.a.y.a_2 interstitialAd;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pass_type);






        FirstNativeAdHolder adHolder = new FirstNativeAdHolder();

        String adunitId = getResources().getString(R.string.native_ads_detail);
        Objects.requireNonNull(this, "context cannot be null");
        in_2 adClient = kn.f.b;
        e20 adapterCreator = new e20();
        // A null client throws NullPointerException here, ending onCreate before the buttons below
        // get listeners.
        if (adClient == null) {
            throw null;
        }
        // Builds the native ad setup from the client and the ad unit id in native_ads_detail; the
        // calls below configure it in turn.
        bo builder = new fn(adClient, this, adunitId, adapterCreator).d(this, false);


        // Renders a loaded ad with the ad_unified layout through adHolder, which adListener also
        // receives.
        FirstNativeAdBinder adBinder = new FirstNativeAdBinder(adHolder, this ,R.layout.ad_unified);
        try {
            builder.G3(new k50(adBinder));
        } catch (RemoteException ex) {
            d_2.t3("Failed to add google native ad listener", ex);
        }

        r.a_2 videoOptionsBuilder = new r.a_2();
        videoOptionsBuilder.a = true;
        r videoOptions = new r(videoOptionsBuilder);

        try {
            builder.T3(new ut(4, false, -1, false, 1, new xq(videoOptions), false, 0));
        } catch (RemoteException ex) {
            d_2.t3("Failed to specify native ad options", ex);
        }

        FirstNativeAdErrorListener adListener = new FirstNativeAdErrorListener(adHolder, this);
        try {
            builder.C1(new fm(adListener));
        } catch (RemoteException ex) {
            d_2.t3("Failed to set AdListener.", ex);
        }

        c.f.b.a.a.d_2 adLoader;
        try {
            // If building fails, the catch builds a loader from a new lq wrapped in kq, so
            // adLoader is always assigned before the load call.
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
            // A load failure is only logged, and the screen stays usable.
            adLoader.c_4.Y(adLoader.a.a(adLoader.b_4, request));
        } catch (RemoteException ex) {
            d_2.f3("Failed to load ad.", ex);
        }


        patternOption=findViewById(R.id.rl_pattern);
        passwordOption=findViewById(R.id.rl_password);
        fingerprintOption=findViewById(R.id.rl_finger_print);

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Written on every creation, so the flag stays false after the first visit; apply writes
        // it in the background.
        editor.putBoolean("firstTime_protect2", false);
        editor.apply();


       e.a_2 adRequestBuilder = new e.a_2();
       e adRequest = new e(adRequestBuilder);
       // The callback's a runs on failure and b on success. Both only touch interstitialAd and
       // toasts, so the buttons work before either arrives.
       c.f.b.a.a.y.a_2.a(this,getString(R.string.admob_interstatial_id_internal), adRequest,new c.f.b.a.a.y.b_2() {
            @Override
            public void a(c.f.b.a.a.l adError) {
                interstitialAd = null;
                String error = String.format("domain: %s, code: %d, message: %s", adError.c_4, adError.a, adError.b);

                Toast.makeText(ChoosePassTypeActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void b(Object loadedAd) {
                c.f.b.a.a.y.a_2 ad = (c.f.b.a.a.y.a_2) loadedAd;
                interstitialAd = ad;

                // PassTypeAdCallback is given this activity once the ad is stored.
                ad.b(new PassTypeAdCallback(ChoosePassTypeActivity.this));               }
        });


        passwordOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPassType=1;

                // Before the load callback runs, or after a failed load, interstitialAd is null
                // and the tap goes straight to PIN setup.
                if (interstitialAd != null) {
                    interstitialAd.c(ChoosePassTypeActivity.this);
                }else
                {
                    Intent intent=new Intent(ChoosePassTypeActivity.this, SettingsPINActivity.class);

                    // Uses the same status and request code as the other two options.
                    intent.putExtra("status",9);
                    startActivityForResult(intent,100);

                }


            }
        });


        patternOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPassType=2;

                if (interstitialAd != null) {
                    interstitialAd.c(ChoosePassTypeActivity.this);
                }else
                {

                    Intent intent=new Intent(ChoosePassTypeActivity.this, SettingPatternLock.class);
                    intent.putExtra("status",9);
                    startActivityForResult(intent,100);
                }


            }
        });


        fingerprintOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPassType=3;

                if (interstitialAd != null) {
                    interstitialAd.c(ChoosePassTypeActivity.this);
                }else
                {


                    Intent intent=new Intent(ChoosePassTypeActivity.this, Fingerprint.class);

                    // Status 9 differs from 1, so Fingerprint.onPinVerified records the time and
                    // finishes, returning here instead of opening MainActivity.
                    intent.putExtra("status",9);
                    startActivityForResult(intent,100);
                }


            }
        });

    }

}
