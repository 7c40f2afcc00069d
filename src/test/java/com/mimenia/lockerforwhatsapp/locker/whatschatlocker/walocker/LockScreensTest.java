/*
 * Feeds raw MotionEvents to the PassCodeView and PatternLockView so the lock screens run their own
 * touch handling, then checks what ContactStorage holds and which activity follows. Status 9
 * stores a new code with its lock type and finishes, 1 opens MainActivity on a match, and 1000
 * finishes without starting anything and records key_as; a miss shows an error title and keeps the
 * screen open.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.nextStarted;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.settings;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.lock.ui.ContactStorage;
import in.arjsna.passcodeview.PassCodeView;
import ripple.Ripple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PIN and pattern lock screens, driven by touches on their pad and grid.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant, with no pointer meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void typePin(SettingsPINActivity screen, String pin) {
        PassCodeView pad = screen.passCodeView;
        for (char digit : pin.toCharArray()) {
            // For each digit, every key of the pad is scanned and the one whose label matches gets
            // a down and an up at its centre.
            for (PassCodeView.KeyRect key : pad.keys) {
                if (key.c.equals(String.valueOf(digit))) {
                    touch(pad, MotionEvent.ACTION_DOWN, key.rect.exactCenterX(), key.rect.exactCenterY());
                    touch(pad, MotionEvent.ACTION_UP, key.rect.exactCenterX(), key.rect.exactCenterY());
                }
            }
        }
        // Runs the looper 600 ms ahead so the pad's delayed work after the taps, such as its key
        // ripples, is done before any assertion.
        TestSupport.idle(600);
    }

    /** Drags across the dots in order; dots are numbered 0 to 8 row by row. */
    private static void drawPattern(SettingPatternLock screen, int... dots) {
        View grid = screen.patternLockView;
        for (int i = 0; i < dots.length; i++) {
            // Dot 5, for example, is column 5 % 3 = 2 and row 5 / 3 = 1, so the touch lands at x =
            // 2.5 · width / 3 and y = 1.5 · height / 3, the centre of that cell.
            float x = (dots[i] % 3 + 0.5f) * grid.getWidth() / 3;
            float y = (dots[i] / 3 + 0.5f) * grid.getHeight() / 3;
            // The first dot starts the gesture with a down and later dots extend it with moves;
            // the up is sent at the last dot's point.
            touch(grid, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == dots.length - 1) {
                touch(grid, MotionEvent.ACTION_UP, x, y);
            }
        }
    }

    @Test
    public void newPinIsStoredWithLockTypePin() {
        SettingsPINActivity screen = start(SettingsPINActivity.class, 9);
        typePin(screen, "1234");
        assertEquals(2, (int) ContactStorage.getLockType(screen));
        // Checking with create false returns true for the PIN just stored under lock type 2.
        assertTrue(ContactStorage.saveOrCheckLock(screen, false, 2, "1234"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rightPinAtAppStartOpensMainScreen() {
        ContactStorage.saveOrCheckLock(RuntimeEnvironment.getApplication(), true, 2, "4321");
        SettingsPINActivity screen = start(SettingsPINActivity.class, 1);
        typePin(screen, "4321");
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void lockedChatAsksAgainAfterWrongPinAndClosesOnRightOne() {
        ContactStorage.saveOrCheckLock(RuntimeEnvironment.getApplication(), true, 2, "4321");
        SettingsPINActivity screen = start(SettingsPINActivity.class, 1000);
        typePin(screen, "1111");
        assertEquals("Wrong PIN, try again", screen.title.getText().toString());
        // After a wrong PIN the pad's text is empty, so the next PIN starts from its first digit.
        assertEquals("", screen.passCodeView.t);
        assertFalse(screen.isFinishing());

        typePin(screen, "4321");
        assertTrue(screen.isFinishing());
        assertNull(nextStarted(screen));
        // The chat unlock records a key_as timestamp above 0 instead of opening another screen.
        assertTrue(settings().getLong("key_as", 0) > 0);
    }

    @Test
    public void keyRippleTurnsAllTheWayAndANarrowOneStillStarts() {
        SettingsPINActivity screen = start(SettingsPINActivity.class, 9);
        typePin(screen, "5");
        // After the 600 ms run the first ripple's angle is back at 0; a 3 by 3 key rect gives a
        // maxRadius of 0, yet building it does not throw.
        assertEquals(0, screen.passCodeView.ripples.get(0).angle);
        assertEquals(0, new Ripple(screen.passCodeView, new Rect(0, 0, 3, 3), "5").maxRadius);
    }

    @Test
    public void newPatternIsStoredWithLockTypePattern() {
        SettingPatternLock screen = start(SettingPatternLock.class, 9);
        drawPattern(screen, 0, 1, 2, 5);
        assertEquals(1, (int) ContactStorage.getLockType(screen));
        // Dots 0, 1, 2, 5 are stored in drawn order as "0125" under lock type 1.
        assertTrue(ContactStorage.saveOrCheckLock(screen, false, 1, "0125"));
    }

    @Test
    public void patternAtAppStartOpensMainScreenOnlyWhenRight() {
        ContactStorage.saveOrCheckLock(RuntimeEnvironment.getApplication(), true, 1, "0125");
        SettingPatternLock screen = start(SettingPatternLock.class, 1);
        // A wrong pattern starts nothing, sets the error title and keeps the screen; the right one
        // drawn next still opens MainActivity.
        drawPattern(screen, 0, 3, 6);
        assertNull(nextStarted(screen));
        assertEquals("Wrong pattern, try again", screen.title.getText().toString());
        assertFalse(screen.isFinishing());

        drawPattern(screen, 0, 1, 2, 5);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
