/*
 * Checks the screens' ad paths under Robolectric. With in_2.fill false, both the interstitial and
 * the native load fail, each with a toast, the placeholder stays empty and the screen still works;
 * with it true, each of three screens shows one native ad whose headline is in
 * R.id.fl_adplaceholder. A shown interstitial delays each button's next screen until the main
 * looper runs, and that screen is then the one the no-ad path opens.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.assertStarted;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.findByText;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.nextStarted;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import app.lock.ui.ContactStorage;
import app.lock.ui.ContactsFragment;
import app.lock.ui.SettingsFragment;
import c.f.b.a.e.a.in_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void noFill() {
        // Reset after every test so a filled test cannot change the next one; the failure tests
        // never set the flag themselves.
        in_2.fill = false;
    }

    /**
     * Installs a home-screen activity, then builds the intent Choose_country is opened with,
     * carrying Sender "server" as the settings button in MainActivity sends it.
     */
    private static Intent settingsIntent() {
        TestSupport.installApp("com.example.home", "com.example.home.Home", Intent.ACTION_MAIN, Intent.CATEGORY_HOME);
        return new Intent(RuntimeEnvironment.getApplication(), Choose_country.class).putExtra("Sender", "server");
    }

    @Test
    public void failedLoadsAreToldAndTheScreenStillWorks() {
        ChoosePassTypeActivity choose = start(ChoosePassTypeActivity.class, new Intent());
        // Two toasts, one per ad kind, both with error code 3 "No fill".
        assertTrue(ShadowToast.showedToast("onAdFailedToLoad() with error: domain: com.google.android.gms.ads, code: 3, message: No fill"));
        assertTrue(ShadowToast.showedToast("Failed to load native ad with error domain: com.google.android.gms.ads, code: 3, message: No fill"));
        assertEquals(0, ((ViewGroup) choose.findViewById(R.id.fl_adplaceholder)).getChildCount());
        choose.passwordOption.performClick();
        // The failed ads leave the PIN option working, opening the PIN setup with status 9.
        assertStarted(nextStarted(choose), SettingsPINActivity.class, 9);
    }

    @Test
    public void leavingBeforeTheAdFailsIsNoCrash() {
        // Each screen is taken through its whole lifecycle before the looper runs, so ad callbacks
        // arrive after destroy; the test passes when nothing throws.
        Robolectric.buildActivity(Choose_country.class, settingsIntent()).create().start().resume().pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class, new Intent()).create().start().resume().pause().stop().destroy();
        TestSupport.idle();
    }

    @Test
    public void nativeAdShowsItsHeadlineInThePlaceholder() {
        in_2.fill = true;
        // The expected headline is "Test ad: " followed by the app's native_ads_detail string.
        String headline = "Test ad: " + RuntimeEnvironment.getApplication().getString(R.string.native_ads_detail);
        Activity[] screens = {
                start(SplashActivity.class, new Intent()),
                start(ChoosePassTypeActivity.class, new Intent()),
                start(Choose_country.class, settingsIntent()),
        };
        for (Activity screen : screens) {
            ViewGroup placeholder = screen.findViewById(R.id.fl_adplaceholder);
            assertEquals(1, placeholder.getChildCount());
            assertNotNull(findByText(placeholder, headline));
        }
    }

    @Test
    public void dismissedInterstitialGoesOnAsTheNoAdPathDoes() {
        in_2.fill = true;
        SplashActivity splash = start(SplashActivity.class, new Intent());
        splash.button.performClick();
        TestSupport.idle();
        assertEquals(UserConsentActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ChoosePassTypeActivity choose = start(ChoosePassTypeActivity.class, new Intent());
        choose.patternOption.performClick();
        // With an interstitial shown, the click starts nothing until the looper runs; afterwards
        // the pattern setup opens with status 9.
        assertNull(nextStarted(choose));
        TestSupport.idle();
        assertStarted(nextStarted(choose), SettingPatternLock.class, 9);

        ContactStorage.saveLockType(RuntimeEnvironment.getApplication(), 2);
        Choose_country settings = start(Choose_country.class, settingsIntent());
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.score);
        fragment.patternRadio.performClick();
        TestSupport.idle();
        // From settings, the pattern radio opens the pattern screen with status 0, the
        // create-while-set-up status.
        assertStarted(nextStarted(settings), SettingPatternLock.class, 0);

        MainActivity main = start(MainActivity.class, new Intent());
        ContactsFragment contacts = (ContactsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_view);
        // The contacts fragment holds a loaded interstitial before the settings tap and null
        // afterwards, so each loaded one is shown at most once.
        assertNotNull(contacts.interstitial);
        main.findViewById(R.id.setting).performClick();
        TestSupport.idle();
        Intent opened = nextStarted(main);
        assertEquals(Choose_country.class.getName(), opened.getComponent().getClassName());
        assertEquals("server", opened.getStringExtra("Sender"));
        assertNull(contacts.interstitial);
    }
}
