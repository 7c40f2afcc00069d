/*
 * Runs the PIN screen used for the fingerprint lock type, either creating a code or checking the
 * stored one. onCreate asks the key store whether the "fp_pin_lock_screen_key_store" entry exists
 * and passes the answer to PinInfoObserver, which gets this activity. showPinDialog builds the PIN
 * fragment and wires lockCallback for a new code. In unlock mode it also wires unlockCallback for
 * a check against the code stored in "settings_pref". Both paths end in onPinVerified, whose
 * static form decides from the "status" extra where to go next.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources2.c_2;
import c.c.a.k.f;
import app.lock.KeyStoreException;
import app.lock.KeyStoreManager;
import app.lock.LockRepository;
import app.lock.LockResult;
import app.lock.livedata.ResultLiveData;
import app.lock.ui.PinInfoObserver;
import app.lock.ui.LeftButtonClickListener;
import app.lock.ui.ContactStorage;
import app.lock.ui.SettingsFragment;

public class Fingerprint extends AppCompatActivity {
    /**
     * On a new code, commit writes it synchronously before the lock type is switched to
     * fingerprint and the screen moves on.
     */
    public final f.g lockCallback = new f.g() {
        @Override
        public void a(String storedCode) {
            getSharedPreferences("settings_pref", MODE_PRIVATE).edit().putString("code", storedCode).commit();
            ContactStorage.saveLockType(Fingerprint.this, SettingsFragment.TYPE_FINGERPRINT);
            onPinVerified();
        }
    };

    /**
     * a runs on a match and continues as after a new code; b only shows a toast, leaving the
     * fragment open for another try.
     */
    public final f.h unlockCallback = new f.h() {
        @Override
        public void a() {
            onPinVerified();
        }

        @Override
        public void b() {
            Toast.makeText(Fingerprint.this, "Wrong code, try again", Toast.LENGTH_SHORT).show();
        }
    };

    // Shows the PIN fragment, either to unlock with the stored code or to create a new one
    public static void showPinDialog(Fingerprint fingerprint, boolean unlockMode) {
        // A null activity or fragment manager throws NullPointerException.
        if (fingerprint != null) {
            c_2.b_2 builder = new c_2.b_2(fingerprint);
            // unlockMode picks the prompt text.
            builder.e = unlockMode ? "Unlock with your pin code or fingerprint" : "Create Code";
            builder.g = 6;
            builder.a = "Can't remeber";
            builder.k = true;
            builder.l = "Please input code again";
            builder.c_4 = true;
            f pinFragment = new f();
            pinFragment.o0 = new LeftButtonClickListener(fingerprint);
            builder.f =  unlockMode ? 1 : 0 ;
            if (unlockMode) {
                // Only unlock mode hands the fragment the saved code ("" if none) and
                // unlockCallback; lockCallback is set in both modes.
                pinFragment.k0 = fingerprint.getSharedPreferences("settings_pref", MODE_PRIVATE).getString("code", "");
                pinFragment.h0 = fingerprint.unlockCallback;
            }
            c_2 pinConfig = new c_2(builder, null);
            pinFragment.l0 = pinConfig;
            pinFragment.d0(pinConfig);
            pinFragment.g0 = fingerprint.lockCallback;
            FragmentManager fragmentManager = fingerprint.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container_view, pinFragment);
                transaction.commit();
                return;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fingerprint);

        ResultLiveData<LockResult<Boolean>> liveData = new ResultLiveData<>();
        KeyStoreManager keyStoreManager = LockRepository.instance.keyStoreManager;
        if (keyStoreManager != null) {
            try {
                // The containsKey answer, or on failure the error from KeyStoreException, is
                // wrapped in LockResult; setValue runs before observe is called.
                liveData.setValue(new LockResult<>(keyStoreManager.keyStore.containsKey("fp_pin_lock_screen_key_store")));
            } catch (KeyStoreException e) {
                liveData.setValue(new LockResult<>(e.getError()));
            }

        } else {
            // A null keyStoreManager throws NullPointerException.
            throw null;
        }

        liveData.observe(this, new PinInfoObserver(this));
    }

    public void onPinVerified() {
        onPinVerified(this);
    }

    /**
     * What every lock screen does once its lock is made or passed.
     */
    public static void onPinVerified(Activity activity) {

        // Status 1 opens MainActivity in a fresh task, clearing older ones. Any other value, such
        // as 9 from the type picker or 1000 from the service, saves the current time and finishes.
        // An absent "status" key gives -1 and takes that second path.
        if (activity.getIntent().getExtras().getInt("status",-1)==1) {

            Intent intent=new Intent(activity, MainActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                       activity.startActivity(intent);
        }
        else
        {
            ContactStorage.saveTimestamp(activity,System.currentTimeMillis());
            activity.finish();
        }
        // The toast appears on both paths.
        Toast.makeText(activity, "Correct", Toast.LENGTH_SHORT).show();
    }
}
