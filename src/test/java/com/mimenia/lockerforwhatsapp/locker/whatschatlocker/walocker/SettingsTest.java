/*
 * Checks the settings screen that Choose_country shows when started with Sender set to server. Its
 * lock-type radios and edit icons follow the type stored through ContactStorage, and a radio click
 * starts that type's setup. The switch and the delay choice are written to the SETTINGS
 * preferences and shown again, and back finishes the screen. Before each test, a keystore provider
 * and a home app are installed, type 2 is stored, and the activity is built and idled. Every test
 * therefore starts with PIN checked and reads the fragment from the score container.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.assertStarted;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.lock.ui.ContactStorage;
import app.lock.ui.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Kept so tests can pause and resume the same activity and then check that the fragment shows
     * what is stored at that point.
     */
    private ActivityController<Choose_country> controller;
    private SettingsFragment settingsFragment;

    @Before
    public void open() {
        keystore.AndroidKeyStoreProvider.install();
        // A home-category app is needed because the screen saves a home package under the ui key,
        // which the first test expects to be com.example.home.
        TestSupport.installApp("com.example.home", "com.example.home.Home", Intent.ACTION_MAIN, Intent.CATEGORY_HOME);
        // Storing 2 makes the PIN radio the checked one; the second test stores 1 and expects the
        // pattern radio instead.
        ContactStorage.saveLockType(RuntimeEnvironment.getApplication(), 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Choose_country.class).putExtra("Sender", "server");
        controller = Robolectric.buildActivity(Choose_country.class, intent).setup();
        // Runs work posted during start-up before the fragment is looked up.
        TestSupport.idle();
        settingsFragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.score);
    }

    /**
     * Same as TestSupport.nextStarted, but for the activity held by this test's controller.
     */
    private Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void storedTypeIsCheckedWithOnlyItsEditIcon() {
        assertTrue(settingsFragment.pinRadio.isChecked());
        assertFalse(settingsFragment.patternRadio.isChecked());
        assertEquals(View.VISIBLE, settingsFragment.pinIcon.getVisibility());
        assertEquals(View.INVISIBLE, settingsFragment.patternIcon.getVisibility());
        assertEquals(View.INVISIBLE, settingsFragment.fingerprintEditIcon.getVisibility());
        assertEquals("com.example.home", settings().getString("ui", null));
    }

    @Test
    public void changingTypeOpensItsSetupAndTheRadiosFollowTheStoredTypeOnReturn() {
        // The click starts SettingPatternLock with status 0. The test then stores type 1 itself
        // and pauses and resumes the activity, expecting the radios and icons to follow the new
        // stored type.
        settingsFragment.patternRadio.performClick();
        assertStarted(nextStarted(), SettingPatternLock.class, 0);

        ContactStorage.saveLockType(RuntimeEnvironment.getApplication(), 1);
        controller.pause().resume();
        assertTrue(settingsFragment.patternRadio.isChecked());
        assertFalse(settingsFragment.pinRadio.isChecked());
        assertEquals(View.VISIBLE, settingsFragment.patternIcon.getVisibility());

        settingsFragment.fingerprintRadio.performClick();
        assertStarted(nextStarted(), Fingerprint.class, 0);
    }

    @Test
    public void editIconOfTheCurrentTypeReopensItsSetupOthersToast() {
        // The edit icon of the checked type reopens its setup with status 0. The fingerprint icon,
        // whose type is not the stored one, only shows a toast, so no intent is queued.
        settingsFragment.pinIcon.performClick();
        assertStarted(nextStarted(), SettingsPINActivity.class, 0);

        settingsFragment.fingerprintEditIcon.performClick();
        assertEquals("Choose this type of locke before.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void switchIsStoredAndShownAgain() {
        // The toggle stub flips isOn and tells its listener, which must write key_lock_whatsapp as
        // true. After pause and resume, that stored value must be shown on the switch again.
        settingsFragment.lockSwitch.performClick();
        assertTrue(settings().getBoolean("key_lock_whatsapp", false));
        controller.pause().resume();
        assertTrue(settingsFragment.lockSwitch.isOn);
    }

    @Test
    public void chosenDelayIsStoredAndShown() {
        // With no delay stored, the text reads Never. Picking item index 3 in the dialog must
        // store 3, show 3 min and close the dialog.
        assertEquals("Never", settingsFragment.delayText.getText().toString());
        settingsFragment.delayCard.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(3);
        assertEquals(3, ContactStorage.getDelay(controller.get()));
        assertEquals("3 min", settingsFragment.delayText.getText().toString());
        assertFalse(dialog.isShowing());

        // The about card opens a second dialog, found as the latest one and titled About.
        settingsFragment.aboutCard.performClick();
        assertEquals("About", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void otherSenderOpensTheScreenWithNoFragment() {
        // A Sender of videos must leave the score container empty without finishing the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Choose_country.class).putExtra("Sender", "videos");
        Choose_country screen = TestSupport.start(Choose_country.class, intent);
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.score));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backFinishes() {
        controller.get().findViewById(R.id.back).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
