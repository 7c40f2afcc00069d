/*
 * Static helpers shared by the Robolectric tests. They run the main looper, start an activity
 * through its whole start-up, and take the next intent an activity started. They also find a view
 * by its text, register another app's activity in the shadow package manager, switch this app's
 * accessibility service entry in secure settings, and open the SETTINGS preferences. The start
 * helpers idle the looper after setup, so callers see the screen after work posted during start-up
 * has run.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers shared by the tests: time, the next started activity, views by text, and the apps that
 * a phone has beside this one.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs the tasks that fall due,
     * which suits delayed posts; idle() below runs only what is due now, without moving the clock.
     */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the next intent from the activity's started queue, so a second call
     * gives the following start, or null when none remain.
     */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible; the idle after it runs what
        // those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type, int status) {
        // Builds an explicit intent to the class itself with the int extra status, the key that
        // assertStarted reads back.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("status", status));
    }

    /** The first view under root whose text is the given one, or null. */
    public static View findByText(View root, String text) {
        // Matches the whole text only, not part of it, and walks depth first through views whether
        // or not they are visible.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Installs an app with one activity that answers the given action and category. */
    public static void installApp(String packageName, String activityName, String action, String category) {
        ComponentName component = new ComponentName(packageName, activityName);
        var packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ActivityInfo info = packageManager.addActivityIfNotPresent(component);
        info.exported = true;
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // Implicit intents given to startActivity carry CATEGORY_DEFAULT, and a filter without it
        // would not match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    /** Turns this app's accessibility service on or off in the secure settings. */
    public static void setServiceEnabled(boolean on) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Both values are written: the enabled flag, and the service list, which is one
        // package/class entry for this app's AccessibilityService when on and an empty list when
        // off.
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, on ? 1 : 0);
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                on ? "com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker/"
                        + "com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.AccessibilityService" : "");
    }

    public static SharedPreferences settings() {
        // The file the screens write; SettingsTest reads key_lock_whatsapp and ui from it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
    }

    public static void assertStarted(Intent intent, Class<?> type, int status) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to -1, so an intent with no status extra fails a check for 0.
        assertEquals(status, intent.getIntExtra("status", -1));
    }
}
