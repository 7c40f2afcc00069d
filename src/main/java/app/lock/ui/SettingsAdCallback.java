/*
 * Ad callback for SettingsFragment. In a(), it opens the screen recorded in the fragment's
 * pendingType with status 0, taking the same path each fragment listener takes when no
 * interstitial is loaded. A failure to show clears the fragment's interstitialAd, and showing the
 * ad is only logged.
 */
package app.lock.ui;

import android.content.Intent;
import android.util.Log;

import app.lock.viewmodel.KeyStoreViewModel;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.Fingerprint;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.SettingPatternLock;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.SettingsPINActivity;

public class SettingsAdCallback extends c.f.b.a.a.k {

    public final SettingsFragment owner;

    public SettingsAdCallback(SettingsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void b(c.f.b.a.a.a_2 error) {
        // With the field null, every listener in SettingsFragment opens its screen directly on the
        // next tap instead of showing an ad.
        owner.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void a() {
        // Open the screen that was picked before the ad was shown.
        Intent intent;

        // Codes come from SettingsFragment: 1 and 2 open the PIN screen, 3 and 4 the pattern
        // screen, and 5 and 6 the fingerprint screen. A pendingType of 0 or any other value opens
        // nothing.
        if (owner.pendingType == 1) {

            intent = new Intent(owner.getActivity(), SettingsPINActivity.class);
            intent.putExtra("status", 0);
            owner.startActivityForResult(intent, 100);
        } else if (owner.pendingType == 2) {

            intent = new Intent(owner.getActivity(), SettingsPINActivity.class);
            intent.putExtra("status", 0);
            owner.startActivityForResult(intent, 100);
        } else if (owner.pendingType == 3) {

            intent = new Intent(owner.getActivity(), SettingPatternLock.class);
            intent.putExtra("status", 0);
            owner.startActivityForResult(intent, 100);
        } else if (owner.pendingType == 4) {

            intent = new Intent(owner.getActivity(), SettingPatternLock.class);
            intent.putExtra("status", 0);
            // Only code 4, which is set when the user switches to the pattern type, uses request
            // code 200, matching the fragment's direct path for the pattern radio.
            owner.startActivityForResult(intent, 200);
        } else if (owner.pendingType == 5) {

            // For codes 5 and 6, the lock screen key store key is prepared before the fingerprint
            // screen opens, and the returned LiveData is not read.
            new KeyStoreViewModel().checkKeyStore();
            intent = new Intent(owner.getActivity(), Fingerprint.class);
            intent.putExtra("status", 0);
            owner.startActivityForResult(intent, 100);
        } else if (owner.pendingType == 6) {

            new KeyStoreViewModel().checkKeyStore();
            intent = new Intent(owner.getActivity(), Fingerprint.class);
            intent.putExtra("status", 0);
            owner.startActivityForResult(intent, 100);
        }
    }
}
