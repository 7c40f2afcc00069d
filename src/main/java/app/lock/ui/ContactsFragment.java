/*
 * Lists the locked contacts from ContactStorage in a RecyclerView, with an add card and a hint
 * shown only while the list is empty, and sends two taps through interstitial ads. onViewCreated
 * passes an InterstitialLoadCallback that fills the interstitial field, loads a com.facebook.ads
 * InterstitialAd and wires the listeners. onResume then rereads the list and builds a fresh
 * ContactsAdapter each time. clickAction is shared state: a click listener sets it before calling
 * the ad, and InterstitialDismissCallback or the InterstitialAd listener reads it to choose the
 * next screen.
 */
package app.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.Choose_country;
import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {
    /**
     * Each onViewCreated replaces it with a new load; it goes with the fragment.
     */
    public InterstitialAd interstitialAd;
    public CardView addCard;
    public ContactsAdapter adapter;
    public Context context;
    /**
     * Set by InterstitialLoadCallback.b and set back to null by its a method and by both
     * InterstitialDismissCallback handlers; each click listener picks its path by testing it for
     * null.
     */
    public c.f.b.a.a.y.a_2 interstitial;
    public ArrayList<String> lockedContacts;

    public RecyclerView recyclerView;

    // 1 = open WhatsApp, 2 = open the country chooser
    public int clickAction = 0;

    public TextView hintText;

    public class AddCardClickListener implements View.OnClickListener {
        AddCardClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Set before c is called on the interstitial, so InterstitialDismissCallback.a sees 1
            // and takes its launch path.
            clickAction = 1;
            if (interstitial != null) {
                interstitial.c(getActivity());
            } else {
                Toast.makeText(getActivity(), "Ad did not load", Toast.LENGTH_SHORT).show();
            }
            // Runs whether or not the interstitial was called. If no launch intent exists for the
            // package, the user is told and finish() is skipped. The prompt's text is what tells
            // AccessibilityService to add the next tapped chat.
            try {
                PackageManager pm = context.getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage("com.whatsapp");
                // CLEAR_TASK has effect only together with NEW_TASK; the pair starts the other app
                // in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Toast.makeText(context, "Choose chat to block", Toast.LENGTH_LONG).show();
                context.startActivity(intent);
                // Closes the hosting activity once the other app has been started.
                getActivity().finish();
            } catch (Exception e) {
                Toast.makeText(context, "WhatsApp could not be opened", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class SettingsClickListener implements View.OnClickListener {
        SettingsClickListener() {
        }

        @Override
        public void onClick(View v) {
            // With an interstitial present, Choose_country is opened later by
            // InterstitialDismissCallback.a, which reads this 2; without one it opens right away.
            clickAction = 2;
            if (interstitial != null) {
                interstitial.c(getActivity());
            }else{
                Intent intent = new Intent(getActivity(), Choose_country.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Uses the same flags and Sender extra as the two other places that open
                // Choose_country, so the screen starts the same way on every path.
                intent.putExtra("Sender", "server");
                startActivity(intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.contact_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The activity is kept as the context for the listeners and for onResume, which runs after
        // this method, so context and the views are set before it uses them.
        this.context = getActivity();
        b.b.k.m.j.m0(getActivity(), new c.f.b.a.a.w.c_2() {
            @Override
            public void a(c.f.b.a.a.w.b_2 status) {

            }
        });

        c.f.b.a.a.e.a_2 requestBuilder = new c.f.b.a.a.e.a_2();
        c.f.b.a.a.e request = new c.f.b.a.a.e(requestBuilder);
        // The callback holds this fragment and writes its result into interstitial.
        c.f.b.a.a.y.a_2.a(getActivity(), getString(R.string.admob_interstatial_id), request, new InterstitialLoadCallback(this));

        interstitialAd = new InterstitialAd(getActivity(), "YOUR_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Only clickAction 2 leads anywhere on dismissal here; for 1, AddCardClickListener
                // has already opened the other app.
                if (clickAction == 2) {
                    Intent intent = new Intent(getActivity(), Choose_country.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("Sender", "server");
                    startActivity(intent);
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }


        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // A copy of the stored list. onResume() takes it again, so a contact added elsewhere hides the
        // hint.
        this.lockedContacts = new ArrayList<>(ContactStorage.loadContacts(this.context));
        this.addCard = view.findViewById(R.id.cvAdd);
        this.recyclerView = view.findViewById(R.id.rv);
        this.hintText = view.findViewById(R.id.textViewClick);
        this.addCard.setOnClickListener(new AddCardClickListener());
        // Looked up on the result of getActivity(), not on this fragment's view.
        getActivity().findViewById(R.id.setting).setOnClickListener(new SettingsClickListener());

        // The same empty-list check runs again in onResume, which follows, so the hint tracks the
        // reloaded list.
        if (this.lockedContacts.isEmpty()) {
            b.b.k.m.j.a(this.addCard);
            this.hintText.setVisibility(View.VISIBLE);
            return;
        }
        this.hintText.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new copy is taken each time, so a contact added while another app was in front shows
        // on return; the adapter and the layout manager are also replaced on every resume.
        this.lockedContacts = new ArrayList<>(ContactStorage.loadContacts(this.context));
        this.adapter = new ContactsAdapter(this.context, this.lockedContacts);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        if (this.lockedContacts.isEmpty()) {
            b.b.k.m.j.a(this.addCard);
            this.hintText.setVisibility(View.VISIBLE);
            return;
        }
        this.hintText.setVisibility(View.GONE);
    }
}
