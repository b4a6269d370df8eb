/*
 * Toggles one contact's selection in a ContactsAdapter when its row is clicked and respects the
 * adapter's maximum. It then reports the new selection count and refreshes the list.
 */
package listeners;

import android.view.View;


import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.iot.fit.ui.devicepage.call.ContactsAdapter;

public final class ContactToggleListener implements View.OnClickListener {

    public final ContactsAdapter adapter;
    public final ContactPerson contact;
    public final int position;

    /**
     * @param adapter Contact Adapter instance
     * @param contact contact clicked
     * @param position contact position
     */
    public ContactToggleListener(
            ContactsAdapter adapter,
            ContactPerson contact,
            int position) {
        this.adapter = adapter;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ContactsAdapter adapter = this.adapter;
        ContactPerson contact = this.contact;
        int position = this.position;
        // Membership is tested by value, but the map is keyed by list position. The contact is
        // therefore put or removed under the position captured when this listener was built.
        if (!adapter.selectedContacts.containsValue(contact)) {
            // When the limit is already reached the click adds nothing, yet the count callback and
            // the refresh below still run.
            if (adapter.selectedContacts.size() < adapter.maxSelectCount) {
                adapter.selectedContacts.put(position, contact);
            }
        } else {
            adapter.selectedContacts.remove(position);
        }

        // The callback is optional; when it is null, the count report is skipped.
        ContactsAdapter.OnItemClickListener buildersK = adapter.onItemClickListener;
        if (buildersK != null) {
            int size = adapter.selectedContacts.size();
            buildersK.onSelectCountChanged(size);
        }

        adapter.notifyDataSetChanged();
    }
}
