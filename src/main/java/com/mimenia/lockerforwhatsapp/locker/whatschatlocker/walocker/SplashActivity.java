/*
 * Shows a splash screen whose progress bar fills on a timer, then offers a button to continue,
 * while an interstitial ad loads in the background. A Timer ticks the bar once every 100 ms after
 * 700 ms, and onProgressChange stops it at the maximum and swaps the bar's layout for the button.
 * The interstitialAd field links the load callbacks to the button: a loaded object gets the click,
 * and otherwise a stored flag picks UserConsentActivity or NavigatorActivity.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.ui.NativeAdLoader;
import app.lock.ui.SplashAdCallback;
import c.f.b.a.a.e;
import c.f.b.a.a.l;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity implements OnProgressBarListener {

    /**
     * Null until the load succeeds and reset to null on failure; the button branches on it.
     */
    public c.f.b.a.a.y.a_2 interstitialAd;
    public Timer timer;
    public LinearLayout progressLayout;
    public NumberProgressBar progressBar;
    public Button button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new NativeAdLoader().load(this, R.layout.ad_unified);


        e adRequest = new e(new e.a_2());
        // The callback's a runs on a failed load and its b runs on a successful one.
        c.f.b.a.a.y.a_2.a(this, getString(R.string.admob_interstatial_id_splash), adRequest, new c.f.b.a.a.y.b_2() {

            @Override
            public void a(l loadAdError) {
                SplashActivity.this.interstitialAd = null;
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.c_4,
                                loadAdError.a,
                                loadAdError.b);
                Toast.makeText(SplashActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void b(Object obj) {
                c.f.b.a.a.y.a_2 ad = (c.f.b.a.a.y.a_2) obj;
                SplashActivity.this.interstitialAd = ad;
                ad.b(new SplashAdCallback(SplashActivity.this));

            }
        });

        progressLayout = findViewById(R.id.progressLayout);
        button = findViewById(R.id.button);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setOnProgressBarListener(this);


        TimerTask task;
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the increment is posted to the UI
                // thread, where views may be touched.
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.incrementProgressBy(1);
                    }
                });
            }
        };
        // If the bar's maximum is 100, the button shows about 0.7 + 100 × 0.1 = 10.7 seconds after
        // start.
        timer.schedule(task, 700, 100);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd != null) {
                    // With an object held, this click only passes the activity to it and neither
                    // navigates nor finishes here.
                    interstitialAd.c(SplashActivity.this);
                } else {
                    SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
                    // A missing key reads as true, so a first launch goes to UserConsentActivity.
                    boolean firstProtectStart = preferences.getBoolean("firstTime_protect2", true);
                    Intent intent;
                    if (firstProtectStart) {
                        intent = new Intent(SplashActivity.this, UserConsentActivity.class);
                    } else {
                        intent = new Intent(SplashActivity.this, NavigatorActivity.class);
                    }
                    SplashActivity.this.startActivity(intent);
                    // Finishing drops the splash so Back from the next screen does not return
                    // here.
                    SplashActivity.this.finish();
                }
            }
        });

    }

    /**
     * Called on every increment. Only the tick that reaches max stops the timer and swaps the
     * progress layout for the button.
     */
    @Override
    public void onProgressChange(int current, int max) {
        if (current == max) {
            timer.cancel();
            progressLayout.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        }
    }
}
