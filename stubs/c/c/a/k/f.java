// Stand-in for the PIN/fingerprint lock library's code-entry fragment (not served), under the name
// that the app calls. It shows the title, takes a code of the set length on a keypad, and has the
// left button (o0). Create mode asks for the code, then again under the second title when so set;
// the same code twice is made into its stored form with a new key and handed to g0. Unlock mode
// checks the code against k0, and, with the fingerprint on, asks the device's fingerprint sensor
// too; h0 hears of success (a) or failure (b).
package c.c.a.k;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.lock.KeyStoreException;
import app.lock.LockKeyStore;
import app.lock.LockRepository;
import app.resources2.c_2;

public class f extends Fragment {
    private static final String ALIAS = "fp_pin_lock_screen_key_store";

    public interface g {
        void a(String storedCode);
    }

    public interface h {
        void a();

        void b();
    }

    public g g0;
    public h h0;
    public View.OnClickListener o0;
    public String k0;
    public c_2 l0;

    private String entered = "";
    private String firstCode;
    private TextView title;
    private TextView dots;
    private CancellationSignal cancellation;

    public void d0(c_2 config) {
        l0 = config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(getContext());
        title.setText(l0.e);
        title.setTextSize(20);
        dots = new TextView(getContext());
        dots.setTextSize(24);
        root.addView(title);
        root.addView(dots);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", l0.a, "0", "Delete"};
        LinearLayout row = null;
        for (int i = 0; i < labels.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                root.addView(row);
            }
            Button key = new Button(getContext());
            key.setText(labels[i]);
            key.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String label = labels[i];
            key.setOnClickListener(i == 9 ? o0 : v -> press(label));
            row.addView(key);
        }
        return root;
    }

    private void press(String label) {
        if (label.equals("Delete")) {
            entered = entered.isEmpty() ? "" : entered.substring(0, entered.length() - 1);
        } else {
            entered += label;
        }
        dots.setText("●".repeat(entered.length()));
        if (entered.length() == l0.g) {
            String code = entered;
            entered = "";
            dots.setText("");
            submit(code);
        }
    }

    private void submit(String code) {
        LockKeyStore keyStore = LockRepository.instance.keyStoreManager.keyStore;
        if (l0.f == 1) {
            boolean right;
            try {
                right = keyStore.encode(ALIAS, code).equals(k0);
            } catch (KeyStoreException e) {
                right = false;
            }
            if (right) {
                h0.a();
            } else {
                h0.b();
            }
        } else if (l0.k && firstCode == null) {
            firstCode = code;
            title.setText(l0.l);
        } else if (l0.k && !firstCode.equals(code)) {
            firstCode = null;
            title.setText(l0.e);
            Toast.makeText(getContext(), "The codes differ, try again", Toast.LENGTH_SHORT).show();
        } else {
            try {
                g0.a(keyStore.createCode(ALIAS, code));
            } catch (KeyStoreException e) {
                Toast.makeText(getContext(), "Can not save the code", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FingerprintManager sensor = requireContext().getSystemService(FingerprintManager.class);
        if (l0.f == 1 && l0.c_4 && sensor != null && sensor.isHardwareDetected() && sensor.hasEnrolledFingerprints()) {
            cancellation = new CancellationSignal();
            sensor.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    h0.a();
                }

                @Override
                public void onAuthenticationFailed() {
                    h0.b();
                }
            }, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }
}
