/*
 * Drives AccessibilityService with hand-built accessibility events under Robolectric and checks
 * which lock screen it starts, when it starts none, and how it adds a tapped chat to the stored
 * list. setUp stores one chat name and lock type 2, so by default a locked chat opens
 * SettingsPINActivity with status 1000. Window events carry a small fake node tree holding the
 * chat title; click events carry a row's texts; assertions read the next started intent from the
 * service's shadow.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.assertStarted;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.lock.ui.ContactStorage;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityServiceTest {
    private AccessibilityService service;

    @Before
    public void setUp() {
        ContactStorage.saveContacts(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("Alice")));
        // Lock type 2 leads to the PIN screen; the first test shows 1 leads to SettingPatternLock
        // and 3 to Fingerprint.
        ContactStorage.saveLockType(RuntimeEnvironment.getApplication(), 2);
        service = Robolectric.setupService(AccessibilityService.class);
    }

    private Intent nextStarted() {
        // Returns null when nothing was started, which the negative tests assert.
        return shadowOf(service).getNextStartedActivity();
    }

    /**
     * The title node is the only child of the root's second child, and the root's first child is
     * empty; the event comes from the package com.whatsapp with the given window class name.
     */
    private void windowOpens(String className, String title) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo bar = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo titleNode = AccessibilityNodeInfo.obtain();
        titleNode.setText(title);
        shadowOf(bar).addChild(titleNode);
        shadowOf(root).addChild(AccessibilityNodeInfo.obtain());
        shadowOf(root).addChild(bar);
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.whatsapp");
        event.setClassName(className);
        service.onAccessibilityEvent(event);
    }

    private void event(int type, String packageName, String... texts) {
        AccessibilityEvent event = AccessibilityEvent.obtain(type);
        event.setPackageName(packageName);
        event.getText().addAll(Arrays.asList(texts));
        service.onAccessibilityEvent(event);
    }

    /**
     * The prompt is a notification from the service's own package with this exact text; the next
     * tapped row after it is treated as a chat to add.
     */
    private void prompt() {
        event(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED, service.getPackageName(), "Choose chat to block");
    }

    private void tapChatRow(String name) {
        // The chat name is the first text of the row, followed by three other texts of the row.
        event(AccessibilityEvent.TYPE_VIEW_CLICKED, "com.whatsapp", name, "12:00", "Hello", "1");
    }

    @Test
    public void storedChatOpeningOrTappedStartsTheStoredLock() {
        windowOpens("com.whatsapp.Conversation", "Alice");
        assertStarted(nextStarted(), SettingsPINActivity.class, 1000);

        ContactStorage.saveLockType(service, 1);
        tapChatRow("Alice");
        assertStarted(nextStarted(), SettingPatternLock.class, 1000);

        ContactStorage.saveLockType(service, 3);
        tapChatRow("Alice");
        assertStarted(nextStarted(), Fingerprint.class, 1000);
    }

    @Test
    public void chatNotStoredStartsNothing() {
        windowOpens("com.whatsapp.Conversation", "Bob");
        tapChatRow("Bob");
        assertNull(nextStarted());
    }

    /**
     * With key_delay 2, a tap 60 000 ms after the saved timestamp starts nothing but one 121 000
     * ms after opens the PIN screen, so the open window lies between those two spans; with
     * key_delay 0, a timestamp 500 ms old still starts nothing.
     */
    @Test
    public void lockStaysOpenWithinTheChosenDelay() {
        settings().edit().putInt("key_delay", 2).commit();
        ContactStorage.saveTimestamp(service, System.currentTimeMillis() - 60_000);
        tapChatRow("Alice");
        assertNull(nextStarted());

        ContactStorage.saveTimestamp(service, System.currentTimeMillis() - 121_000);
        tapChatRow("Alice");
        assertStarted(nextStarted(), SettingsPINActivity.class, 1000);

        settings().edit().putInt("key_delay", 0).commit();
        ContactStorage.saveTimestamp(service, System.currentTimeMillis() - 500);
        tapChatRow("Alice");
        assertNull(nextStarted());
    }

    @Test
    public void chatTappedAfterThePromptIsAddedOnce() {
        prompt();
        tapChatRow("Carol");
        // The new name is appended after the stored one, and the service then opens MainActivity.
        assertEquals(Arrays.asList("Alice", "Carol"), ContactStorage.loadContacts(service));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        prompt();
        tapChatRow("Carol");
        // A second prompt and tap on the same name only shows a toast; the list keeps one copy.
        assertEquals("Already exists in Locker", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Alice", "Carol"), ContactStorage.loadContacts(service));
    }

    @Test
    public void switchOnLocksTheChatAppItselfOncePerWindow() {
        // With key_lock_whatsapp unset, the chat app's home window starts nothing.
        windowOpens("com.whatsapp.HomeActivity", "WhatsApp");
        assertNull(nextStarted());

        settings().edit().putBoolean("key_lock_whatsapp", true).commit();
        windowOpens("com.whatsapp.Conversation", "Alice");
        assertStarted(nextStarted(), SettingsPINActivity.class, 1000);
        // One window event starts exactly one lock screen, even with the whole-app switch on and
        // the chat stored.
        assertNull(nextStarted());
    }

    @Test
    public void serviceEnabledIsReadFromSecureSettings() {
        // isServiceEnabled follows the secure-settings value TestSupport writes, both on and off.
        TestSupport.setServiceEnabled(true);
        assertTrue(AccessibilityService.isServiceEnabled(service));
        TestSupport.setServiceEnabled(false);
        assertFalse(AccessibilityService.isServiceEnabled(service));
    }
}
