/*
 * Settings screen for choosing and editing the lock type (PIN, pattern or fingerprint), turning
 * the lock on or off, picking a lock delay and showing credits. onViewCreated binds the views,
 * loads a native ad and an interstitial, and installs the listeners. onResume then redraws the
 * radios, edit icons, switch and delay label from stored settings. Each radio or edit icon records
 * a pendingType code and shows the interstitial if one is loaded, so that SettingsAdCallback opens
 * the screen after the ad; otherwise the same screen opens at once.
 */
package app.lock.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.lock.viewmodel.KeyStoreViewModel;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.Fingerprint;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.R;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.SettingPatternLock;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.SettingsPINActivity;
import com.github.angads25.toggle.widget.LabeledSwitch;

public class SettingsFragment extends Fragment {


    /**
     * Holds whichever dialog was built last: either the delay chooser, which DelayDialogListener
     * dismisses, or the About dialog.
     */
    public AlertDialog delayDialog;
    /**
     * Cached copy of ContactStorage.getLockType, refreshed in onResume. Before that it is 0, which
     * matches no TYPE constant, so every radio check opens its setup screen.
     */
    public int lockType = 0;

    // Screen to open once the interstitial ad is dismissed, see SettingsAdCallback
    public int pendingType = 0;
    /**
     * Compared with ContactStorage.getLockType. These differ from the pendingType codes 1 to 6 and
     * from ChoosePassTypeActivity.selectedPassType, where 1 opens the PIN screen.
     */
    public static final int TYPE_PATTERN = 1;
    public static final int TYPE_PIN = 2;
    public static final int TYPE_FINGERPRINT = 3;

    public LabeledSwitch lockSwitch;
    public CardView delayCard, aboutCard;

    public TextView delayText;

    public ImageView patternIcon, pinIcon, fingerprintEditIcon,patternStatusIcon,pinStatusIcon,fingerprintStatusIcon;
    public RadioButton fingerprintRadio, patternRadio, pinRadio;
    /**
     * Null until the load callback in onViewCreated succeeds, and set back to null when loading
     * fails or SettingsAdCallback reports a show failure.
     */
    public c.f.b.a.a.y.a_2 interstitialAd;
    /**
     * The index of each entry equals the minutes that DelayDialogListener stores, so "3 min" is
     * index 3.
     */
    public CharSequence[] delayOptions = new CharSequence[]{"Never", "1 min", "2 min", "3 min", "4 min", "5 min"};

    @Override
    public void onResume() {
        super.onResume();

        // lockType is read first, because the setChecked calls below fire the radio listeners, and
        // those listeners compare against it.
        lockType = ContactStorage.getLockType(getActivity());
        // All three edit icons are hidden first and only the one for the current type is shown
        // again. An unknown lockType leaves them all hidden and the radios unchanged.
        patternIcon.setVisibility(View.INVISIBLE);
        pinIcon.setVisibility(View.INVISIBLE);
        fingerprintEditIcon.setVisibility(View.INVISIBLE);
        if (lockType == TYPE_PIN) {
            pinIcon.setVisibility(View.VISIBLE);
            pinRadio.setChecked(true);
            patternRadio.setChecked(false);
            fingerprintRadio.setChecked(false);
        } else if (lockType == TYPE_PATTERN) {
            patternIcon.setVisibility(View.VISIBLE);
            pinRadio.setChecked(false);
            patternRadio.setChecked(true);
            fingerprintRadio.setChecked(false);
        } else if (lockType == TYPE_FINGERPRINT) {
            fingerprintEditIcon.setVisibility(View.VISIBLE);
            pinRadio.setChecked(false);
            patternRadio.setChecked(false);
            fingerprintRadio.setChecked(true);
        }

        // The switch mirrors "key_lock_whatsapp", which is off when the preference is missing.
        SharedPreferences preferences = getActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        boolean lockapp = preferences.getBoolean("key_lock_whatsapp", false);
        if (lockapp) {
            lockSwitch.setOn(true);
        } else {
            lockSwitch.setOn(false);
        }


        // This uses the same format as DelayDialogListener: 0 shows "Never" and 2 shows "2 min".
        if (ContactStorage.getDelay(getActivity()) == 0)
            delayText.setText("Never");
        else
            delayText.setText(ContactStorage.getDelay(getActivity()) + " min");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The fields are bound here and used by onResume, which Android calls after onViewCreated.
        delayCard = view.findViewById(R.id.cvDelay);
        delayText = view.findViewById(R.id.tvDelay);
        aboutCard = view.findViewById(R.id.cvAbout);
        lockSwitch = view.findViewById(R.id.switchh);
        fingerprintRadio = view.findViewById(R.id.radioButtonfb);
        pinRadio = view.findViewById(R.id.radioButtonpass);
        patternRadio = view.findViewById(R.id.radioButtonpat);
        fingerprintEditIcon = view.findViewById(R.id.imageViewEditfp);
        patternIcon = view.findViewById(R.id.imageViewpat);
        pinIcon = view.findViewById(R.id.imageViewpass);

        fingerprintStatusIcon = view.findViewById(R.id.iv_fp);
        patternStatusIcon = view.findViewById(R.id.iv_pattern);
        pinStatusIcon = view.findViewById(R.id.iv_pass);

        // Loads a native ad into the small unified layout.
        NativeAdLoader loader = new NativeAdLoader();
        loader.load(getActivity(), R.layout.ad_unified_small);
        // Loads an interstitial asynchronously. The callback's a() receives the load error and b()
        // receives the loaded ad.
        c.f.b.a.a.e adRequest = new c.f.b.a.a.e(new c.f.b.a.a.e.a_2());
        c.f.b.a.a.y.a_2.a(getActivity(),
                getString(R.string.admob_interstatial_id_internal),
                adRequest,
                new c.f.b.a.a.y.b_2() {
                    @Override
                    public void a(c.f.b.a.a.l loadAdError) {

                        // With no ad, every listener below falls back to opening its screen
                        // directly. Once the user has left the screen, there is nobody to tell.
                        interstitialAd = null;
                        if (getActivity() == null) {
                            return;
                        }
                        // The toast shows the error's domain, code and message, for example
                        // "domain: X, code: 3, message: Y".
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.c_4, loadAdError.a,
                                        loadAdError.b);
                        Toast.makeText(
                                getActivity(),
                                "onAdFailedToLoad() with error: " + error,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void b(Object loadedAd) {
                        c.f.b.a.a.y.a_2 ad = (c.f.b.a.a.y.a_2) loadedAd;
                        // Attaching SettingsAdCallback makes showing this ad lead to the screen
                        // stored in pendingType.
                        interstitialAd = ad;
                        interstitialAd.b(new SettingsAdCallback(SettingsFragment.this));
                    }
                });


        // Resolves the default home screen app and stores its package under "ui" in "SETTINGS". If
        // the package is null or empty, the lock card is hidden instead.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(
                mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
        String currentHomePackage = resolveInfo.activityInfo.packageName;
        if (!(currentHomePackage == null || currentHomePackage.equals(""))) {
            getActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putString("ui", currentHomePackage).commit();
        } else {
            view.findViewById(R.id.cvLock).setVisibility(View.GONE);
        }


        // The back button belongs to the host activity's layout, so it is looked up there, and
        // tapping it closes the whole activity.
        getActivity().findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        pinRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Only a switch from another type opens setup, so the setChecked calls in onResume
                    // open nothing.
                    if (lockType != TYPE_PIN) {

                        // Code 1 is switching to PIN; SettingsAdCallback maps it to the PIN screen
                        // with request code 100.
                        pendingType = 1;
                        if (interstitialAd != null) {
                            interstitialAd.c(getActivity());
                        } else {
                            Intent intent = new Intent(getActivity(), SettingsPINActivity.class);
                            intent.putExtra("status", 0);
                            startActivityForResult(intent, 100);
                        }

                    }
                }
            }
        });
        pinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing the PIN is offered only when PIN is the current type; otherwise only a
                // toast is shown.
                if (lockType == TYPE_PIN) {

                    pendingType = 2;
                    if (interstitialAd != null) {
                        interstitialAd.c(getActivity());
                    } else {
                        Intent intent = new Intent(getActivity(), SettingsPINActivity.class);
                        intent.putExtra("status", 0);
                        startActivityForResult(intent, 100);
                    }

                } else {
                    Toast.makeText(getActivity(), "Choose this type of locke before.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        patternIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Code 3 edits an existing pattern. Unlike the PIN and fingerprint edit icons,
                // tapping this icon while another type is active does nothing.
                if (lockType == TYPE_PATTERN) {

                    pendingType = 3;
                    if (interstitialAd != null) {
                        interstitialAd.c(getActivity());
                    } else {


                        Intent intent = new Intent(getActivity(), SettingPatternLock.class);
                        intent.putExtra("status", 0);
                        startActivityForResult(intent, 100);
                    }


                }

            }
        });
        patternRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    if (lockType != TYPE_PATTERN) {

                        // Code 4 is switching to pattern, the only path that uses request code
                        // 200.
                        pendingType = 4;
                        if (interstitialAd != null) {
                            interstitialAd.c(getActivity());
                        } else {

                            Intent intent = new Intent(getActivity(), SettingPatternLock.class);
                            intent.putExtra("status", 0);
                            startActivityForResult(intent, 200);
                        }


                    }
                }
            }
        });
        fingerprintRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    if (lockType != TYPE_FINGERPRINT) {
                        // Here the key store key is prepared before either the ad or the screen,
                        // while for editing (code 6) it is prepared only on the direct path or
                        // later in SettingsAdCallback.
                        new KeyStoreViewModel().checkKeyStore();

                        pendingType = 5;
                        if (interstitialAd != null) {
                            interstitialAd.c(getActivity());
                        } else {
                            Intent intent = new Intent(getActivity(), Fingerprint.class);
                            intent.putExtra("status", 0);
                            startActivityForResult(intent, 100);
                        }


                    }
                }
            }
        });

        fingerprintEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (lockType == TYPE_FINGERPRINT) {

                    // Code 6 edits the fingerprint setup and is allowed only when fingerprint is
                    // the current type.
                    pendingType = 6;
                    if (interstitialAd != null) {
                        interstitialAd.c(getActivity());
                    } else {
                        new KeyStoreViewModel().checkKeyStore();
                        Intent intent = new Intent(getActivity(), Fingerprint.class);
                        intent.putExtra("status", 0);
                        startActivityForResult(intent, 100);
                    }


                } else {
                    Toast.makeText(getActivity(), "Choose this type of locke before.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        lockSwitch.setOnToggledListener(new c.e.a.a.d.a_2() {
            @Override
            public void a(c.e.a.a.e.a_2 toggleableView, boolean isOn) {
                // This is the same preference that onResume reads to set the switch; commit writes it
                // synchronously.
                getActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putBoolean("key_lock_whatsapp", isOn).commit();

            }
        });

        delayCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show dialog for choose delay
                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Choose number of minute");


                // Passing -1 leaves no item preselected; the first tap goes to
                // DelayDialogListener, which saves the choice and closes the dialog.
                builder.setSingleChoiceItems(delayOptions, -1, new DelayDialogListener(SettingsFragment.this));

                delayDialog = builder.create();
                delayDialog.show();


            }
        });
        aboutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("About");

                builder.setMessage("Credits:\n" +
                        " icons:\n" +
                        " Icons made by Freepik from www.flaticon.com \n" +
                        " Icons made by Nova Lane from www.flaticon.com \n" +
                        " Icons made by Rowan Hale from www.flaticon.com\n" +
                        "Libary:\n" +
                        "in.arjsna:passcodeview:1.2.1\n" +
                        "com.andrognito.patternlockview:patternlockview:1.0.0\n" +
                        "com.github.angads25:toggle:1.1.0");

                // The About dialog reuses the delayDialog field, replacing any delay dialog
                // reference held there.
                delayDialog = builder.create();
                delayDialog.show();
            }
        });



    }

}
