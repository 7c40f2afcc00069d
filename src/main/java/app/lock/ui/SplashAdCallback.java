/*
 * Ad callback for SplashActivity. When a() is called, it clears the ad and leaves the splash
 * screen for UserConsentActivity or NavigatorActivity. A failure to show only clears the ad and
 * logs, and showing the ad is only logged.
 */
package app.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.NavigatorActivity;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.SplashActivity;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.UserConsentActivity;

public class SplashAdCallback extends c.f.b.a.a.k {

    public final SplashActivity owner;

    public SplashAdCallback(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public void b(c.f.b.a.a.a_2 error) {
        owner.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void a() {
        owner.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        //go next activity
        boolean firstTime = owner.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstTime_protect2", true);
        Intent intent;
        // The flag "firstTime_protect2" in "prefs" defaults to true, so when it has never been
        // written the user goes to the consent screen, and only a stored false leads to
        // NavigatorActivity.
        if (firstTime) {
            intent = new Intent(owner, UserConsentActivity.class);
        } else {
            intent = new Intent(owner, NavigatorActivity.class);
        }
        owner.startActivity(intent);
        // Finishing the splash activity removes it from the back stack, so pressing back from the
        // next screen does not return to it.
        owner.finish();
    }
}
