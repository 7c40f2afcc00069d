/*
 * Asks the user to turn on the app's accessibility service and, once it is on, opens the screen
 * for the stored lock type. Tapping the card opens the system accessibility settings for a result.
 * On return, onActivityResult checks AccessibilityService.isServiceEnabled and either shakes the
 * card or calls openLockScreen. openLockScreen is static so other activities can route through it
 * with their own instance.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.lock.ui.ContactStorage;
import app.lock.ui.SettingsFragment;

public class WelcomeASActivity extends AppCompatActivity {
    public CardView continueCard;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(!AccessibilityService.isServiceEnabled(this)){
            // translationX 50 with CycleInterpolator(2) swings the card through two sine cycles of
            // up to 50 px each way over 300 ms and ends back at its start.
            continueCard.animate().translationX(50).setInterpolator(new CycleInterpolator(2)).setDuration(300).start();
        }else{
            openLockScreen(this);
        }
    }

    /**
     * Opens the choice of lock when none is stored, else the stored type's screen with status 1.
     * NavigatorActivity routes through here too.
     */
    public static void openLockScreen(Activity activity) {
            // -1 means no lock type has been stored yet.
            if (ContactStorage.getLockType(activity)==-1){
                Intent intent = new Intent(activity, ChoosePassTypeActivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task, so Back cannot return to this
                // screen even though it is not finished here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            } else {
                // A stored type other than -1, pattern, PIN or fingerprint starts nothing and
                // leaves this screen open.
                if (ContactStorage.getLockType(activity) ==  SettingsFragment.TYPE_PATTERN){
                    Intent intent = new Intent(activity, SettingPatternLock.class);
                    intent.putExtra("status",1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Each type gets its own request code (100, 200, 300) and status 1; the caller
                    // then finishes straight away.
                    activity.startActivityForResult(intent, 100);
                    activity.finish();
                }else if (ContactStorage.getLockType(activity) == SettingsFragment.TYPE_PIN){
                    Intent intent = new Intent(activity, SettingsPINActivity.class);
                    intent.putExtra("status",1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivityForResult(intent, 200);
                    activity.finish();
                }else if (ContactStorage.getLockType(activity) == SettingsFragment.TYPE_FINGERPRINT){
                    Intent intent = new Intent(activity, Fingerprint.class);
                    intent.putExtra("status",1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivityForResult(intent, 300);
                    activity.finish();
                }
            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome_as);

        continueCard = findViewById(R.id.cvContinue);
        continueCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning from the settings screen triggers onActivityResult whether or not the
                // service was turned on.
                startActivityForResult(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), 100);
                Toast.makeText(WelcomeASActivity.this,"Go To: \nAccesibilty -> \n Locker for WhatsApp -> \n Click \" On\"",Toast.LENGTH_LONG).show();
            }
        });
    }
}
