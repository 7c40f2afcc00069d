/*
 * Shows terms that the user must accept before going on to NavigatorActivity, or skips straight
 * there once acceptance is stored. onCreate reads the "firstTimeInside" flag. On a first run it
 * wires the views, starts a worker thread that reads privacy.txt from assets and posts the text
 * back to the UI thread, and attaches listeners. Scrolling to the end ticks the checkbox, the
 * checkbox sets accepted and restyles the start button, and the start button stores acceptance and
 * moves on only when accepted is true.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class UserConsentActivity extends Activity {

    public TextView startButton;
    public TextView infoText;
    public CheckBox checkBox;
    public ScrollView scrollView;

    /**
     * Mirrors the checkbox state; getStartedClicked refuses to continue while it is false.
     */
    public boolean accepted = false;
    public BufferedReader reader = null;
    /**
     * Filled on the ContentLoader thread and shown only after the loader posts back to the main
     * thread.
     */
    public StringBuilder text = new StringBuilder();
    public SharedPreferences prefs;

    public class StartClickListener implements View.OnClickListener {
        public final UserConsentActivity activity;

        public StartClickListener(UserConsentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.getStartedClicked(view);
        }
    }

    public class PolicyClickListener implements View.OnClickListener {
        public final UserConsentActivity activity;

        public PolicyClickListener(UserConsentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.policyClicked(view);
        }
    }

    public class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

        public final UserConsentActivity activity;

        public ScrollChangeListener(UserConsentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollChanged() {
            // Compares the bottom of the content with the bottom of the visible window; for
            // content ending at 2000 in a view 800 high scrolled to 1200, 2000 ≤ 2000 and the box
            // is ticked.
            int contentBottom = activity.scrollView.getChildAt(0).getBottom();
            int maxY = activity.scrollView.getHeight() + activity.scrollView.getScrollY();
            if (contentBottom <= maxY) {
                // This listener only ticks the box; it never clears it, even if the user scrolls
                // back up.
                activity.checkBox.setChecked(true);
            }
        }
    }

    public class ContentLoader implements Runnable {

        public final UserConsentActivity activity;

        public ContentLoader(UserConsentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                // Runs on the worker thread started in onCreate, so file reading stays off the UI
                // thread.
                reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("privacy.txt")));
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so each line gets its break back. On
                    // IOException, text keeps whatever was read before the failure.
                    text.append(line).append('\n');
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Views may only be changed on the main thread, so the result is handed to its looper.
            Handler mainHandler = new Handler(activity.getMainLooper());
            mainHandler.post(new LoadDoneRunnable(this));
        }

        public class LoadDoneRunnable implements Runnable {

            /**
             * The loader argument is not kept; the runnable reaches activity and text through its
             * enclosing instances.
             */
            public LoadDoneRunnable(ContentLoader loader) {
            }

            @Override
            public void run() {
                activity.infoText.setText(text);
            }
        }
    }

    public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final UserConsentActivity activity;

        public CheckedChangeListener(UserConsentActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // accepted follows the box both ways, so unticking withdraws consent before Start is
            // pressed.
            activity.accepted = checked;

            if (checked) {
                activity.startButton.setBackgroundResource(R.drawable.custum_button_green_background);
                activity.startButton.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                activity.startButton.setBackgroundResource(R.drawable.custum_background_my);
                activity.startButton.setTextColor(activity.getResources().getColor(R.color.mainScreen));
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void policyClicked(View view) {

        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean connected = activeNetwork != null && activeNetwork.isConnected();
        if(connected){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example/policy.html")));
            } catch (ActivityNotFoundException exp) {
                // When no app can handle the link, the user is told so.
                exp.printStackTrace();
                Toast.makeText(getApplicationContext(), "No app can open the link", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(getApplicationContext(),"No interent availabe !",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    public void getStartedClicked(View view) {
        // Without acceptance the user only gets a toast and stays on this screen.
        if (accepted) {
            // Writing false makes later launches skip the terms and go on to NavigatorActivity.
            prefs.edit().putBoolean("firstTimeInside", false).apply();

            startActivity(new Intent(this, NavigatorActivity.class));
            finish();
            return;
        }
        Toast.makeText(this, "Please accept the terms and conditions.",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Acceptance lives under "firstTimeInside" in the "SpeakCallerName" preferences; a missing
        // key means the terms are shown.
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        if(prefs.getBoolean("firstTimeInside", true)){

            setContentView(R.layout.privacy_dialog);

            scrollView = findViewById(R.id.scrollEnd);

            startButton = findViewById(R.id.btn_start);
            startButton.setOnClickListener(new StartClickListener(this));

            infoText = findViewById(R.id.tv_info);

            // Loading runs in parallel with the rest of setup, so the text may appear after the
            // listeners are attached.
            new Thread(new ContentLoader(this)).start();


            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener(this));

            findViewById(R.id.tv_pris).setOnClickListener(new PolicyClickListener(this));

            checkBox = findViewById(R.id.checkbox);
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));

        } else {
            // The terms were already accepted, so this screen opens NavigatorActivity and closes
            // at once.
            startActivity(new Intent(this, NavigatorActivity.class));
            finish();
        }

    }
}
