package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import b.b.k.j;
import b.m.a.k;
import b.m.a.r;

import app.resources2.c_2;
import c.c.a.k.f;
import c.c.a.l.d_2;
import c.c.a.l.g;
import app.lock.ui.PinInfoObserver;
import app.lock.ui.LeftButtonClickListener;
import app.lock.ui.ContactStorage;

/**
 * Shows the PIN fragment in container_view once the keystore lookup result arrives.
 */
public class Fingerprint extends j {
    public final f.g lockCallback = new f.g() {};

    public final f.h unlockCallback = new f.h() {};

    // Shows the PIN fragment, either to unlock with the stored code or to create a new one
    public static void showPinDialog(Fingerprint fingerprint, boolean unlockMode) {
        if (fingerprint != null) {
            c_2.b_2 builder = new c_2.b_2(fingerprint);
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
                // An empty string is used when no code has been saved under "code".
                pinFragment.k0 = fingerprint.getSharedPreferences("settings_pref", 0).getString("code", "");
                pinFragment.h0 = fingerprint.unlockCallback;
            }
            c_2 pinConfig = new c_2(builder, null);
            pinFragment.l0 = pinConfig;
            pinFragment.d0(pinConfig);
            pinFragment.g0 = fingerprint.lockCallback;
            k fragmentManager = (k) fingerprint.n();
            if (fragmentManager != null) {
                r transaction = new b.m.a.a_2(fragmentManager);
                transaction.e(R.id.container_view, pinFragment);
                transaction.c();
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


        if(getIntent()!=null){
            String check=getIntent().getStringExtra("fromService");

        }

        c.c.a.m.a_2 viewModel = new c.c.a.m.a_2();

        LiveData liveData = new c.c.a.l.j.a_2<>();
        // A lookup error is posted to the same LiveData as the result, so PinInfoObserver receives
        // one or the other.
        c.c.a.l.c_2 keyStore = (c.c.a.l.c_2) g.b.a;
        boolean hasKey = false;
        if (keyStore != null) {
            try {
                if (false) {
                    throw (c.c.a.l.f) null;
                }
                hasKey = keyStore.a.a("fp_pin_lock_screen_key_store");
                liveData.h(new d_2<>(Boolean.valueOf(hasKey)));
            } catch (c.c.a.l.f e) {
                liveData.h(new d_2<>(e.a()));
            }

        } else {
            throw null;
        }

        liveData.d(this, new PinInfoObserver(this));
    }

    public void onPinVerified() {

        // The activity must be started with extras. Status 1 opens MainActivity in a fresh task.
        // Any other status, such as 9 or 1000, records the unlock time and closes, returning to
        // the previous screen.
        if (getIntent().getExtras().getInt("status",-1)==1) {

            Intent intent=new Intent(this, MainActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                       startActivity(intent);
        }
        else
        {
            ContactStorage.saveTimestamp(this,System.currentTimeMillis());
            finish();
        }
        Toast.makeText(this, "Correct", Toast.LENGTH_SHORT).show();
    }
}
