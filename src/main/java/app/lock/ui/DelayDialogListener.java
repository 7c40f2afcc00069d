/*
 * Handles a tap in the delay dialog by saving the chosen delay, closing the dialog and rewriting
 * the fragment's delay label.
 */
package app.lock.ui;

import android.content.Context;
import android.content.DialogInterface;

public class DelayDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public DelayDialogListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The tapped item index itself is stored as "key_delay", so with SettingsFragment.delayOptions
     * index 0 is "Never" and index 3 is "3 min".
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //delay
        fragment.getContext().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putInt("key_delay", which).commit();

        fragment.delayDialog.dismiss();

        // The label is rebuilt from the stored value: 0 shows "Never" and 3 shows "3 min".
        if (ContactStorage.getDelay(fragment.getActivity()) == 0)
            fragment.delayText.setText("Never");
        else
            fragment.delayText.setText(ContactStorage.getDelay(fragment.getActivity()) + " min");
    }
}
