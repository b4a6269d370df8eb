/*
 * RecyclerView adapter over a contact list. A letter header appears above the first contact of
 * each sort-letter group, and a contact shows the selected icon when it appears among the values
 * of selectedContacts. Tapping a row passes the adapter, the contact and its position to
 * ContactToggleListener, and onItemClickListener reports selection-count changes. The list given
 * to the constructor is held by reference, so the owner edits it and then calls
 * notifyDataSetChanged.
 */
package com.evnenex.iot.fit.ui.devicepage.call;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.iot.fit.R;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.ContactToggleListener;

public class ContactsAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the owning screen. Headers only fall in the right place when contacts with the
     * same sort letter sit next to each other.
     */
    public ArrayList<ContactPerson> contacts = new ArrayList<>();
    /**
     * Untyped map; selection is tested against its values (a linear containsValue scan), not its
     * keys.
     */
    public HashMap selectedContacts = new HashMap();
    /**
     * Defaults to 100; SelectContactsActivity overwrites it from the intent extra.
     */
    public int maxSelectCount = 100;
    public OnItemClickListener onItemClickListener;

    public ContactsAdapter(ArrayList<ContactPerson> contacts) {
        this.contacts = contacts;
    }

    /**
     * Scans from the top and returns the first index whose upper-cased first sort letter equals
     * the char code given, or -1 if none matches. Example: sort letters A, A, B with section 'B'
     * (66) gives 2. An empty sortLetter throws on charAt(0).
     */
    public final int getPositionForSection(int section) {

        for (int i = 0; i < contacts.size(); i++) {
            char firstChar = contacts.get(i).sortLetter.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return contacts.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, null);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ContactPerson contactPerson = contacts.get(index);
        holder.letterTv.setText(contactPerson.sortLetter);
        // The initial is only set for a non-empty name.
        if (contactPerson.name != null && contactPerson.name.length() > 0) {
            holder.contactFistLetterTv.setText(contactPerson.name.substring(0, 1));
        }
        holder.contactNameTv.setText(contactPerson.name);
        holder.contactPhoneTv.setText(contactPerson.phoneNumber);

        // The raw first character is passed without upper-casing, so a lowercase sort letter
        // matches no entry and gets no header.
        int selection = contactPerson.sortLetter.charAt(0);
        int position = getPositionForSection(selection);
        if (index == position) {
            holder.letterTv.setVisibility(View.VISIBLE);
            holder.letterPartLine.setVisibility(View.VISIBLE);
        } else {
            holder.letterTv.setVisibility(View.GONE);
            holder.letterPartLine.setVisibility(View.GONE);
        }

        // The icon is chosen on every bind, so a recycled holder never keeps another contact's
        // state.
        if (selectedContacts.containsValue(contactPerson)) {
            holder.contactSelectStateImg.setImageResource(R.drawable.bg_item_contacts_selected);
        } else {
            holder.contactSelectStateImg.setImageResource(R.drawable.bg_item_contact_not_selected);
        }
        // A fresh listener captures this contact and its current index on each bind.
        holder.itemView.setOnClickListener(new ContactToggleListener(this, contactPerson, index));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSelectCountChanged(int count);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView letterTv;
        public View letterPartLine;
        public TextView contactFistLetterTv;
        public TextView contactNameTv;
        public TextView contactPhoneTv;
        public ImageView contactSelectStateImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            letterTv = itemView.findViewById(R.id.letterTv);
            letterPartLine = itemView.findViewById(R.id.letterPartLine);
            contactFistLetterTv = itemView.findViewById(R.id.contactFistLetterTv);
            contactNameTv = itemView.findViewById(R.id.contactNameTv);
            contactPhoneTv = itemView.findViewById(R.id.contactPhoneTv);
            contactSelectStateImg = itemView.findViewById(R.id.contactSelectStateImg);
        }
    }
}
