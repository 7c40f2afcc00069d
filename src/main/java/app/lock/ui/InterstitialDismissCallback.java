/*
 * Acts on the callbacks of a loaded interstitial for the ContactsFragment reached through
 * loadCallback. Method a clears the fragment's interstitial, then follows clickAction: 1 sets the
 * boolean s in SETTINGS, opens the launch intent for com.whatsapp and finishes the activity, and 2
 * opens Choose_country. Method b only clears the field, and c only logs.
 */
package app.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.Choose_country;

public class InterstitialDismissCallback extends c.f.b.a.a.k {


        public final InterstitialLoadCallback loadCallback;

        public InterstitialDismissCallback(InterstitialLoadCallback loadCallback) {
            this.loadCallback = loadCallback;
        }

        @Override
        public void a() {
            // Cleared first, so the next tap takes the listener's no-ad branch until
            // InterstitialLoadCallback.b stores a new one.
            this.loadCallback.fragment.interstitial = null;
            Log.d("TAG", "The ad was dismissed.");
            if (this.loadCallback.fragment.clickAction == 1) {
                this.loadCallback.fragment.context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putBoolean("s", true).commit();


                // Without a launch intent, addFlags throws, the empty catch ends the method, and
                // the activity stays open.
                try {
                    PackageManager pm = loadCallback.fragment.context.getPackageManager();
                    Intent intent = pm.getLaunchIntentForPackage("com.whatsapp");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    loadCallback.fragment.context.startActivity(intent);
                    loadCallback.fragment.getActivity().finish();
                } catch (Exception e) {
                }


            }else if (this.loadCallback.fragment.clickAction == 2) {
                Intent intent = new Intent(loadCallback.fragment.getActivity(), Choose_country.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Sender", "server");
                loadCallback.fragment.startActivity(intent);
            }

        }

        @Override
        public void b(c.f.b.a.a.a_2 adError) {
            this.loadCallback.fragment.interstitial = null;
            Log.d("TAG", "The ad failed to show.");
        }

        @Override
        public void c() {
            Log.d("TAG", "The ad was shown.");
        }
    }
