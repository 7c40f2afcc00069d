package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;

import app.lock.ui.ContactStorage;
import app.lock.ui.SettingsFragment;

/**
 * The pattern lock. Status 0 or 9 makes a new pattern; status 1 or 1000 asks for the stored one.
 * A pattern is stored as the numbers of its dots in order, such as "0125".
 */
public class SettingPatternLock extends AppCompatActivity {
    public PatternLockView patternLockView;
    public TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pattern);
        int status = getIntent().getIntExtra("status", -1);
        boolean create = status == 0 || status == 9;
        title = findViewById(R.id.tv_title);
        title.setText(create ? "Draw a new pattern" : "Draw your pattern");
        patternLockView = findViewById(R.id.pattern_lock_view);
        patternLockView.setOnPatternListener(dots -> {
            StringBuilder pattern = new StringBuilder();
            for (int dot : dots) {
                pattern.append(dot);
            }
            if (ContactStorage.saveOrCheckLock(this, create, SettingsFragment.TYPE_PATTERN, pattern.toString())) {
                Fingerprint.onPinVerified(this);
            } else {
                title.setText("Wrong pattern, try again");
                patternLockView.clearPattern();
            }
        });
    }
}
