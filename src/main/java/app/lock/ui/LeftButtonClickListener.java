/*
 * Click listener that shows a long toast on the given Fingerprint, which serves as the toast's
 * context; it has no other effect.
 */
package app.lock.ui;

import android.view.View;
import android.widget.Toast;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.Fingerprint;

public class LeftButtonClickListener implements View.OnClickListener {
       public final Fingerprint fingerprint;

       public LeftButtonClickListener(Fingerprint fingerprint) {
           this.fingerprint = fingerprint;
       }

       @Override
       public void onClick(View v) {
       Toast.makeText(this.fingerprint, "Left button pressed", Toast.LENGTH_LONG).show();
    }
   }
