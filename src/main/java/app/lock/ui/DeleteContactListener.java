/*
 * Removes one row from a ContactsAdapter, tells the RecyclerView about it and saves the shorter
 * list through ContactStorage.
 */
package app.lock.ui;

import android.view.View;

public class DeleteContactListener implements View.OnClickListener {
    public final ContactsAdapter adapter;
    public final int position;

    public DeleteContactListener(ContactsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.contacts.remove(position);
        adapter.notifyItemRangeRemoved(position, 1);

        // Rows from the removed index onward are bound again, so each one gets a listener that
        // holds its new index.
        adapter.notifyItemRangeChanged(position, adapter.contacts.size());
        ContactStorage.saveContacts(adapter.context, adapter.contacts);
    }
}
