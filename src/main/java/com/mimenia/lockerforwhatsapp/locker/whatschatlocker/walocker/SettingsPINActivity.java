/*
 * Asks for a PIN on a PassCodeView and hands each full-length entry to
 * ContactStorage.saveOrCheckLock, which stores it as the PIN lock when creating and compares it
 * with the stored one otherwise. A match passes control to Fingerprint.onPinVerified, whose next
 * step the tests show depends on the status; a miss shows an error and empties the pad for another
 * try.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.ui.ContactStorage;
import app.lock.ui.SettingsFragment;
import in.arjsna.passcodeview.PassCodeView;

/**
 * The PIN lock. Status 0 or 9 makes a new PIN; status 1 or 1000 asks for the stored one.
 */
public class SettingsPINActivity extends AppCompatActivity {
    public PassCodeView passCodeView;
    public TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_pin);
        // Any status other than 0 or 9, including the default -1 when the extra is missing, checks
        // instead of creating.
        int status = getIntent().getIntExtra("status", -1);
        boolean create = status == 0 || status == 9;
        title = findViewById(R.id.tv_title);
        title.setText(create ? "Enter a new PIN" : "Enter your PIN");
        passCodeView = findViewById(R.id.pass_code_view);
        passCodeView.setOnTextChangeListener(text -> {
            // Partial entries are ignored, so the store or check runs once per complete PIN, not
            // on every digit.
            if (text.length() < passCodeView.digitLength) {
                return;
            }
            if (ContactStorage.saveOrCheckLock(this, create, SettingsFragment.TYPE_PIN, text)) {
                Fingerprint.onPinVerified(this);
            } else {
                title.setText("Wrong PIN, try again");
                passCodeView.reset();
            }
        });
    }
}
