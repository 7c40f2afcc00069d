/*
 * Starts SplashActivity from the app's own launch intent and waits in real time, through
 * StartApp.waitForButton, for its progress bar to fill. It then checks that the button has
 * replaced the progress layout, that the timer is cancelled, and that a click starts
 * UserConsentActivity.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.view.View;

import java.util.TimerTask;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsButtonOnceBarIsFullThenOpensTerms() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // getLaunchIntentForPackage gives null when the package declares no launcher activity, so
        // this checks the manifest.
        assertNotNull(launch);
        SplashActivity splash = TestSupport.start(SplashActivity.class, launch);
        assertEquals(View.GONE, splash.button.getVisibility());
        StartApp.waitForButton(splash);
        assertEquals(View.VISIBLE, splash.button.getVisibility());
        assertEquals(View.GONE, splash.progressLayout.getVisibility());
        // java.util.Timer.schedule throws IllegalStateException once the timer has been cancelled,
        // so this proves the splash cancelled its timer after the bar filled.
        assertThrows(IllegalStateException.class, () -> splash.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));

        splash.button.performClick();
        assertEquals(UserConsentActivity.class.getName(),
                TestSupport.nextStarted(splash).getComponent().getClassName());
    }
}
