/*
 * Ad callback for ChoosePassTypeActivity. A failure to show clears the activity's interstitialAd,
 * and showing the ad is only logged. In a(), the setup screen for the activity's selectedPassType
 * is started with status 9 and request code 100.
 */
package app.lock.ui;

import android.content.Intent;
import android.util.Log;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.ChoosePassTypeActivity;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.Fingerprint;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.SettingPatternLock;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.SettingsPINActivity;

public class PassTypeAdCallback extends c.f.b.a.a.k {
    public final ChoosePassTypeActivity owner;

    public PassTypeAdCallback(ChoosePassTypeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void b(c.f.b.a.a.a_2 error) {
        // This drops the activity's reference to the ad that could not be shown.
        owner.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void a() {
        // Open the setup screen of the chosen lock type.
        Intent intent = null;
        // selectedPassType 1 opens PIN, 2 pattern and 3 fingerprint; any other value returns without
        // opening anything.
        if (owner.selectedPassType == 1) {
            intent = new Intent(owner, SettingsPINActivity.class);

        } else if (owner.selectedPassType == 2) {
            intent = new Intent(owner, SettingPatternLock.class);
        } else if (owner.selectedPassType == 3) {
            intent = new Intent(owner, Fingerprint.class);
        } else return;

        // This screen passes status 9, while SettingsFragment and SettingsAdCallback pass 0 to the
        // same activities.
        intent.putExtra("status", 9);
        // The result comes back to ChoosePassTypeActivity.onActivityResult with request code 100,
        // whichever type was chosen.
        owner.startActivityForResult(intent, 100);
    }

}
