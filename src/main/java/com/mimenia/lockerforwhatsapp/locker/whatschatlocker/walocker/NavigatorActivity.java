package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Routes on each start, then finishes: to the accessibility prompt while the service is off, else
 * as WelcomeASActivity routes once it is on.
 */
public class NavigatorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AccessibilityService.isServiceEnabled(this)) {
            startActivity(new Intent(this, WelcomeASActivity.class));
        } else {
            WelcomeASActivity.openLockScreen(this);
        }
        finish();
    }
}
