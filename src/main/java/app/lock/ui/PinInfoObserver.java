package app.lock.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.lock.LockResult;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.Fingerprint;

/**
 * Turns a LockResult into a toast or a PIN dialog on the Fingerprint screen.
 */
public class PinInfoObserver implements Observer<LockResult<Boolean>> {
        public final Fingerprint fingerprint;

        public PinInfoObserver(Fingerprint fingerprint) {
            this.fingerprint = fingerprint;
        }

        @Override
        public void onChanged(LockResult<Boolean> result) {
        // A null result is ignored; a non-null error means failure, and then value is never read.
        if (result != null) {
            if (result.error != null) {
                Toast.makeText(this.fingerprint, "Can not get pin code info", Toast.LENGTH_SHORT).show();
                return;
            }
            Fingerprint.showPinDialog(this.fingerprint, result.value);
        }
    }
    }
