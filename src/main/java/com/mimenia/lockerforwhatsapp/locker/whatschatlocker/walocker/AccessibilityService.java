/*
 * Watches accessibility events from the chat app and opens a lock screen when a protected chat
 * comes into view or is tapped. onAccessibilityEvent checks window changes and clicks against the
 * contact names kept by ContactStorage. It then records the event's text in lastEventText, so each
 * click is judged against the text of the event before it. launchLockScreen applies the relock
 * delay and picks the PIN, pattern or fingerprint activity from the saved lock type. When the
 * previous text showed the chat picker, a click adds that chat's name to the saved list instead of
 * locking. isServiceEnabled lets other code check in system settings that this service is switched
 * on.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import app.lock.ui.ContactStorage;
import app.lock.ui.SettingsFragment;

import java.util.ArrayList;

public class AccessibilityService extends android.accessibilityservice.AccessibilityService {

    /**
     * Extra name that only the fingerprint launch carries, with the value "Chat".
     */
    public String serviceExtraKey = "fromService";
    /**
     * Holds the text of the last event that had text other than "[WhatsApp]". The next click reads
     * it to tell whether the chat picker was showing. It is empty until the first such event
     * arrives.
     */
    public String lastEventText = "";

    @SuppressLint("WrongConstant")
    public void launchLockScreen() {

        // Skips the launch while the last unlock ("key_as") is within the relock delay chosen in
        // settings, in minutes, and never less than 1000 ms. For example, with "Never" (0), a
        // value of 10000 and a current time of 10800 gives 800, so no lock screen opens.
        long lastTime = getSharedPreferences("SETTINGS", MODE_PRIVATE).getLong("key_as", 0);
        // The 60_000L literal keeps the product in long arithmetic; a delay of 5 minutes gives
        // 300000 ms.
        long delay = Math.max(1000, ContactStorage.getDelay(this) * 60_000L);
        if (System.currentTimeMillis() - lastTime <= delay) {
            return;
        }

        // Each branch reads the lock type again, and a type matching none of the three opens
        // nothing. Status 1000 is not 1, so in Fingerprint.onPinVerified a passed check records
        // the time and closes the screen instead of opening MainActivity.
        if (ContactStorage.getLockType(this) == SettingsFragment.TYPE_PIN) {

            Intent intent = new Intent(this, SettingsPINActivity.class);
            // A service has no activity task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK or the platform rejects the call.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("status", 1000);
            startActivity(intent);

        } else if(ContactStorage.getLockType(this) == SettingsFragment.TYPE_PATTERN)  {

            Intent intent = new Intent(this, SettingPatternLock.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("status", 1000);
            startActivity(intent);

        } else if(ContactStorage.getLockType(this) == SettingsFragment.TYPE_FINGERPRINT) {

            Intent intent = new Intent(this, Fingerprint.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("status", 1000);
            intent.putExtra(serviceExtraKey,"Chat");
            startActivity(intent);

        }else{
            return;
        }
    }


    public static boolean isServiceEnabled(Context context) {
        // Starts at 0 so that a missing setting counts as disabled and the method returns false.
        int accessibilityEnabled = 0;

        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            Log.d("LOGTAG", "Error finding setting, default accessibility to not found: " + e.getMessage());
        }

        // ENABLED_ACCESSIBILITY_SERVICES holds component names joined by ':', so the splitter
        // walks them one at a time.
        TextUtils.SimpleStringSplitter stringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.d("LOGTAG", "***ACCESSIBILIY IS ENABLED***: ");
            String settingValue = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            Log.d("LOGTAG", "Setting: " + settingValue);

            if (settingValue!= null) {
                stringColonSplitter.setString(settingValue);
                while (stringColonSplitter.hasNext()) {
                    String accessibilityService = stringColonSplitter.next();

                    Log.d("LOGTAG", "Setting: " + accessibilityService);
                    // Uses contains rather than equals because each entry is written as the
                    // package, a slash, then the class name, so the full class name is only part
                    // of it.
                    if (accessibilityService.contains("com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.AccessibilityService")) {
                        Log.d("LOGTAG", "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }

            Log.d("LOGTAG", "***END***");

        } else {
            Log.d("LOGTAG", "***ACCESSIBILIY IS DISABLED***");
        }
        // Reached when the master switch is off, the list is null, or no entry names this class.
        return false;
    }

    /**
     * Compares exactly; a null argument throws NullPointerException, which the catch in
     * onAccessibilityEvent absorbs.
     */
    public boolean isWhatsAppPackage(String str) {
        return str.equals("com.fwhatsapp") || str.equals("com.whatsapp");
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Any exception, such as a null package name, class name or node text reaching toString,
        // is logged and the rest of the event is skipped, including the lastEventText update.
        try {

            /**
             * For when the user is on the conversation list, and clicks into an individual conversation
             */
            boolean whatsAppWindow = accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && isWhatsAppPackage(accessibilityEvent.getPackageName().toString());
            if (whatsAppWindow && getSharedPreferences("SETTINGS", MODE_PRIVATE).getBoolean("key_lock_whatsapp", false))
            {
                // With the switch in settings on, any window of the chat app asks for the lock.
                launchLockScreen();
            }
            else if (whatsAppWindow && accessibilityEvent.getClassName().toString().contains("com.whatsapp.Conversation"))
            {
                // Reached only with the lock-all switch off.
                AccessibilityNodeInfo rootInActiveWindow = getRootInActiveWindow();

                // The chat name is read as the text of child 0 of the root's second child, so the
                // guard needs at least two root children and one grandchild before indexing.
                if (rootInActiveWindow != null && rootInActiveWindow.getChildCount() > 1 && rootInActiveWindow.getChild(1).getChildCount() >= 1)
                {
                    Log.v("taggat", ContactStorage.loadContacts(this).toString());

                    // The contact list is loaded afresh on each such event, and the title must
                    // appear in it for the lock to open.
                    if (ContactStorage.loadContacts(this).contains(rootInActiveWindow.getChild(1).getChild(0).getText().toString())) {
                        launchLockScreen();
                    }
                }

            }



            // Click events carry the tapped view's texts as a list; the null check guards the size
            // and get calls below.
            if (isWhatsAppPackage(accessibilityEvent.getPackageName().toString()) && accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED && accessibilityEvent.getText() != null)
            {
                Log.v("taggat", "The size is:" + accessibilityEvent.getText());

                if (accessibilityEvent.getText().size() >= 4) {


                    // lastEventText is the list's toString, e.g. "[Choose chat to block]", and
                    // still holds the previous event's text here because it is updated only
                    // further down.
                    if (lastEventText.contains("Choose chat to block")) {
                        // Copied into an ArrayList so that the name can be appended before saving.
                        ArrayList<String> contacts = new ArrayList<>(ContactStorage.loadContacts(this));

                        // The first text item is taken as the chat name. A name already saved only
                        // shows a toast, and either way MainActivity opens afterwards.
                        if (!contacts.contains(accessibilityEvent.getText().get(0).toString())) {
                            contacts.add(accessibilityEvent.getText().get(0).toString());
                            ContactStorage.saveContacts(this, contacts);

                        } else {
                            Toast.makeText(this, "Already exists in Locker", Toast.LENGTH_SHORT).show();

                        }

                        Intent intent = new Intent(this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }else if (ContactStorage.loadContacts(this).contains(accessibilityEvent.getText().get(0).toString())) {
                        launchLockScreen();

                    }


                }
            }

            // Events with both a package and a text list may update the memory; any other event
            // clears it to "".
            if (accessibilityEvent.getPackageName() != null && accessibilityEvent.getText() != null)
            {

                // Empty lists and texts containing "[WhatsApp]" keep the old value; a list whose
                // only item prints as that bracketed name is skipped.
                if (accessibilityEvent.getText().size() > 0 && !accessibilityEvent.getText().toString().contains("[WhatsApp]")) {
                    lastEventText = accessibilityEvent.getText().toString();
                    Log.v("tag", "Last text and event" + lastEventText);


                }
            } else {
                lastEventText = "";
            }

            Log.v("tag", accessibilityEvent.toString());

        } catch (Exception e) {
            Log.e("tag", e.toString());

        }
    }

    @Override
    public void onInterrupt() {
    }


    @Override
    public void onServiceConnected() {
        System.out.println("onServiceConnected");
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
        // TYPES_ALL_MASK replaces the value set just above, so events of all types arrive. With
        // packageNames set to null, they arrive from all apps, and setServiceInfo applies this at
        // connect time.
        info.eventTypes = AccessibilityEvent.TYPES_ALL_MASK;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        // notificationTimeout is the minimum gap in ms between two events of one type, here 100.
        info.notificationTimeout = 100;
        info.packageNames = null;
        setServiceInfo(info);
    }

}
