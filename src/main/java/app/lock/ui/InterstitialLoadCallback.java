/*
 * Reports an interstitial load back to its ContactsFragment. Method b casts the result, stores it
 * in fragment.interstitial and hands it an InterstitialDismissCallback through b; method a logs,
 * clears the field and toasts the error's fields.
 */
package app.lock.ui;

import android.util.Log;
import android.widget.Toast;

public class InterstitialLoadCallback extends c.f.b.a.a.y.b_2 {

        public final ContactsFragment fragment;

        public InterstitialLoadCallback(ContactsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void b(Object obj) {
            c.f.b.a.a.y.a_2 interstitialAd = (c.f.b.a.a.y.a_2) obj;
            this.fragment.interstitial = interstitialAd;
            Log.i("MyActivity", "onAdLoaded");
            interstitialAd.b(new InterstitialDismissCallback(this));
        }

        @Override
        public void a(c.f.b.a.a.l adError) {
            Log.i("MyActivity", adError.b);
            this.fragment.interstitial = null;
            // The fragment may have no activity by the time this runs, and the toast needs one.
            if (this.fragment.getActivity() == null) {
                return;
            }
            String error = String.format("domain: %s, code: %d, message: %s", adError.c_4, adError.a, adError.b);
            Toast.makeText(this.fragment.getActivity(), "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();
        }
    }
