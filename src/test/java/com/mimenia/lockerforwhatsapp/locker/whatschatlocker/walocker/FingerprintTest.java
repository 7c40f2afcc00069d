/*
 * Runs the Fingerprint screen against a test AndroidKeyStore provider, typing codes by clicking
 * the digit views inside R.id.container_view and running the looper after each code. Status 9 and
 * 0 create a code, asked twice, 1 unlocks into MainActivity, and 1000 unlocks a locked chat by
 * finishing and recording key_as. A created code is kept in settings_pref under "code" and never
 * as its digits.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.findByText;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.nextStarted;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import app.lock.ui.ContactStorage;
import app.lock.viewmodel.KeyStoreViewModel;

import java.security.Security;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {

    @Before
    public void installKeyStore() {
        // LockKeyStore calls KeyStore.getInstance("AndroidKeyStore"), which needs a provider of
        // that name; a plain JVM has none, so one is installed before every test.
        keystore.AndroidKeyStoreProvider.install();
    }

    private static void enter(Fingerprint screen, String code) {
        View root = screen.findViewById(R.id.container_view);
        for (char digit : code.toCharArray()) {
            findByText(root, String.valueOf(digit)).performClick();
        }
        // The looper is run once the last digit is clicked so the screen's posted work on the code
        // finishes before assertions.
        TestSupport.idle();
    }

    private static Fingerprint createCode(String code) {
        Fingerprint screen = start(Fingerprint.class, 9);
        assertNotNull(findByText(screen.findViewById(R.id.container_view), "Create Code"));
        enter(screen, code);
        // After the first entry the screen asks for the code again; the second entry must match.
        assertNotNull(findByText(screen.findViewById(R.id.container_view), "Please input code again"));
        enter(screen, code);
        return screen;
    }

    @Test
    public void firstOpenCreatesTheCodeAndTheNextOpenUnlocksWithIt() {
        Fingerprint created = createCode("123456");
        String stored = created.getSharedPreferences("settings_pref", Context.MODE_PRIVATE).getString("code", null);
        assertNotNull(stored);
        // The stored value is checked only to differ from the plain digits.
        assertFalse(stored.contains("123456"));
        // Finishing creation saves lock type 3 and finishes the screen.
        assertEquals(3, (int) ContactStorage.getLockType(created));
        assertTrue(created.isFinishing());

        Fingerprint unlock = start(Fingerprint.class, 1);
        enter(unlock, "654321");
        assertEquals("Wrong code, try again", ShadowToast.getTextOfLatestToast());
        // A wrong code shows a toast and starts nothing; the same screen then accepts the right
        // code.
        assertNull(nextStarted(unlock));
        enter(unlock, "123456");
        assertEquals(MainActivity.class.getName(), nextStarted(unlock).getComponent().getClassName());
    }

    @Test
    public void secondEntryThatDiffersAsksForTheCodeAgain() {
        Fingerprint screen = start(Fingerprint.class, 9);
        enter(screen, "111111");
        enter(screen, "222222");
        assertNotNull(findByText(screen.findViewById(R.id.container_view), "Create Code"));
        // A second entry that differs returns to "Create Code", stores no code and keeps the
        // screen open.
        assertNull(screen.getSharedPreferences("settings_pref", Context.MODE_PRIVATE).getString("code", null));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void fingerprintSuccessUnlocksALockedChat() {
        createCode("123456");
        FingerprintManager sensor = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadowSensor = Shadow.extract(sensor);
        shadowSensor.setIsHardwareDetected(true);
        shadowSensor.setDefaultFingerprints(1);
        Fingerprint screen = start(Fingerprint.class, 1000);
        // With a detected sensor and one enrolled finger, a successful read on a status 1000
        // screen finishes it and stores a key_as timestamp above 0.
        shadowSensor.authenticationSucceeds();
        assertTrue(screen.isFinishing());
        assertTrue(TestSupport.settings().getLong("key_as", 0) > 0);
    }

    @Test
    public void checkKeyStoreMakesTheNextOpenCreateAgain() {
        createCode("123456");
        // After checkKeyStore, even status 0 shows "Create Code" again.
        new KeyStoreViewModel().checkKeyStore();
        Fingerprint screen = start(Fingerprint.class, 0);
        assertNotNull(findByText(screen.findViewById(R.id.container_view), "Create Code"));
    }

    @Test
    public void keyStoreFailureIsToldToTheUser() {
        // Without the provider the key store lookup fails, and the screen shows this toast instead
        // of crashing.
        Security.removeProvider("AndroidKeyStore");
        start(Fingerprint.class, 1);
        assertEquals("Can not get pin code info", ShadowToast.getTextOfLatestToast());
    }
}
