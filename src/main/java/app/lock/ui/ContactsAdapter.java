/*
 * Shows a list of contact name strings in a RecyclerView, where each row shows the name, its first
 * character and a delete button. The adapter works on its own copy of the list, and
 * DeleteContactListener removes rows from that copy and saves it through ContactStorage.
 */
package app.lock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.R;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> contacts;

    public ContactsAdapter(Context context, ArrayList<String> contacts) {
        this.context = context;
        // The list passed in is copied, so removals made through DeleteContactListener change only
        // this adapter's list and not the caller's.
        this.contacts = new ArrayList<String>(contacts);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.tab_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;

        // The index is read once at bind time and stored in the delete listener, so rows after a
        // removed one must be bound again to get their new index, which DeleteContactListener
        // requests.
        int contactPosition = contactViewHolder.getAdapterPosition();



            contactViewHolder.nameText.setText(contacts.get(position));
            contactViewHolder.nameText.setSelected(true);

            // The badge takes the first character of the name, so "Anna" shows "A"; an empty name
            // throws StringIndexOutOfBoundsException here.
            contactViewHolder.firstLetterText.setText("" + contacts.get(position).charAt(0));



        // A new listener is attached on every bind, replacing the one from the row's earlier
        // position.
        contactViewHolder.deleteButton.setOnClickListener(new DeleteContactListener(ContactsAdapter.this, contactPosition));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView firstLetterText, phoneText,nameText;
        public ImageView deleteButton;
        public RelativeLayout root;
        public ContactViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root);
            nameText = itemView.findViewById(R.id.textViewNameContact);
            firstLetterText = itemView.findViewById(R.id.textViewFirstLetter);
            phoneText = itemView.findViewById(R.id.textViewnumberPhone);
            deleteButton = itemView.findViewById(R.id.delete);

        }
    }
}
