package app.lock.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.lock.LockResult;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.Fingerprint;

/**
 * Turns a LockResult into a toast or a PIN dialog on the Fingerprint screen.
 */
public class PinInfoObserver implements Observer {
        public final Fingerprint fingerprint;

        public PinInfoObserver(Fingerprint fingerprint) {
            this.fingerprint = fingerprint;
        }

        @Override
        public void onChanged(Object obj) {
        LockResult result = (LockResult) obj;
        // A null result is ignored; a non-null a means failure, and then b is never read.
        if (result != null) {
            if (result.a != null) {
                Toast.makeText(this.fingerprint, "Can not get pin code info", Toast.LENGTH_SHORT).show();
                return;
            }
            // b must be a Boolean, or the cast throws.
            Fingerprint.showPinDialog(this.fingerprint, (Boolean) result.b);
        }
    }
    }
