/*
 * Rewrites SelectContactsActivity's title each time the adapter reports a new count of selected
 * contacts.
 */
package devicesync;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.call.ContactsAdapter;
import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;

/**
 * Selection listener of the contact picker: the title shows how many contacts are selected.
 */
public final class AdapterItemClickListener implements ContactsAdapter.OnItemClickListener {
    public final SelectContactsActivity activity;
    public final int kind;

    public AdapterItemClickListener(SelectContactsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSelectCountChanged(int count) {
        // Zero shows the not-selected text instead of a count.
        if (count == 0) {
            activity.titleTv.setText(R.string.not_selected);
        } else {
            // The count is passed as the argument of the contacts_selected format string.
            activity.titleTv.setText(activity.getString(R.string.contacts_selected, count));
        }
    }
}
