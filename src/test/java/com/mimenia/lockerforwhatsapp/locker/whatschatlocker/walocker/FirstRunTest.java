/*
 * Walks the first-run path. UserConsentActivity shows its terms and refuses to start until the box
 * is ticked, then opens NavigatorActivity and records the acceptance. NavigatorActivity routes by
 * whether the accessibility service is on and by the stored lock type; WelcomeASActivity sends the
 * user to accessibility settings and routes on any result once the service is on;
 * ChoosePassTypeActivity opens each lock setup with status 9.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.assertStarted;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.nextStarted;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.lock.ui.ContactStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private UserConsentActivity openTerms() throws InterruptedException {
        UserConsentActivity terms = Robolectric.buildActivity(UserConsentActivity.class).setup().get();
        // The terms text is filled in later, so this polls up to 250 times 20 ms, about 5 seconds,
        // running the main looper each time, and stops as soon as text appears.
        for (int i = 0; i < 250 && terms.infoText.getText().length() == 0; i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        return terms;
    }

    @Test
    public void termsShowWithTheirLineBreaksAndStartNeedsTheTick() throws Exception {
        UserConsentActivity terms = openTerms();
        String shown = terms.infoText.getText().toString();
        // The shown text keeps its blank line between the heading and the body.
        assertTrue(shown.startsWith("Terms of use\n\nThis app locks"));

        terms.startButton.performClick();
        // Without the tick, start shows a toast, opens nothing and keeps the screen.
        assertEquals("Please accept the terms and conditions.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(terms));
        assertFalse(terms.isFinishing());

        terms.checkBox.performClick();
        terms.startButton.performClick();
        assertEquals(NavigatorActivity.class.getName(), nextStarted(terms).getComponent().getClassName());
        assertTrue(terms.isFinishing());
        // Accepting writes firstTimeInside false to the SpeakCallerName preferences; that value is
        // what lets the next test skip the terms.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE)
                .getBoolean("firstTimeInside", true));
    }

    @Test
    public void acceptedTermsGoStraightOn() throws Exception {
        // With firstTimeInside already false, setup alone opens NavigatorActivity and finishes,
        // without showing the terms.
        RuntimeEnvironment.getApplication().getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).edit()
                .putBoolean("firstTimeInside", false).commit();
        UserConsentActivity terms = Robolectric.buildActivity(UserConsentActivity.class).setup().get();
        assertEquals(NavigatorActivity.class.getName(), nextStarted(terms).getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void navigatorRoutesByServiceAndLockType() {
        TestSupport.setServiceEnabled(false);
        NavigatorActivity navigator = start(NavigatorActivity.class, new Intent());
        // With the service off, the navigator opens WelcomeASActivity and finishes.
        assertEquals(WelcomeASActivity.class.getName(), nextStarted(navigator).getComponent().getClassName());
        assertTrue(navigator.isFinishing());

        TestSupport.setServiceEnabled(true);
        navigator = start(NavigatorActivity.class, new Intent());
        // With the service on and no lock type saved yet, it opens the lock choice screen.
        assertEquals(ChoosePassTypeActivity.class.getName(), nextStarted(navigator).getComponent().getClassName());

        // Indexed by lock type: 1 pattern, 2 PIN, 3 fingerprint; index 0 is unused. Each opens
        // with status 1, the app-start unlock.
        Class<?>[] screens = {null, SettingPatternLock.class, SettingsPINActivity.class, Fingerprint.class};
        for (int type = 1; type <= 3; type++) {
            ContactStorage.saveLockType(RuntimeEnvironment.getApplication(), type);
            navigator = start(NavigatorActivity.class, new Intent());
            assertStarted(nextStarted(navigator), screens[type], 1);
            assertTrue(navigator.isFinishing());
        }
    }

    @Test
    public void accessibilityPromptOpensSettingsAndRoutesOnReturnOnceOn() {
        TestSupport.setServiceEnabled(false);
        WelcomeASActivity welcome = start(WelcomeASActivity.class, new Intent());
        welcome.continueCard.performClick();
        Intent settings = nextStarted(welcome);
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", settings.getAction());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Go To:"));

        // A result while the service is still off starts nothing and keeps the prompt open.
        shadowOf(welcome).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted(welcome));
        assertFalse(welcome.isFinishing());

        TestSupport.setServiceEnabled(true);
        ContactStorage.saveLockType(RuntimeEnvironment.getApplication(), 3);
        // The result code is CANCELED both times; only the service state decides, and once it is
        // on the prompt routes to lock type 3's screen and finishes.
        shadowOf(welcome).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertStarted(nextStarted(welcome), Fingerprint.class, 1);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void eachLockChoiceOpensItsSetupWithStatus9() {
        ChoosePassTypeActivity choose = start(ChoosePassTypeActivity.class, new Intent());
        choose.passwordOption.performClick();
        assertStarted(nextStarted(choose), SettingsPINActivity.class, 9);
        choose.patternOption.performClick();
        assertStarted(nextStarted(choose), SettingPatternLock.class, 9);
        choose.fingerprintOption.performClick();
        // Unlike the PIN and pattern options, fingerprint is started for a result, with request
        // code 100.
        var started = shadowOf(choose).getNextStartedActivityForResult();
        assertStarted(started.intent, Fingerprint.class, 9);
        assertEquals(100, started.requestCode);
    }
}
