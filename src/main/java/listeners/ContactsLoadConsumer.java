/*
 * Shows a loaded contact list. The displayed list is replaced and the adapter refreshed, the list
 * is appended to allContacts, and the total count is written to the counter text.
 */
package listeners;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ContactsLoadConsumer implements Consumer {
    public final SelectContactsActivity activity;

    /**
     * @param activity contact activity
     */
    public ContactsLoadConsumer(SelectContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object data) throws Exception {
        SelectContactsActivity activity = this.activity;
        // The data is treated as a raw List of contacts; a non-List value throws
        // ClassCastException.
        List newData = (List) data;
        activity.displayedContacts.clear();
        activity.displayedContacts.addAll(newData);
        activity.adapter.notifyDataSetChanged();
        // Unlike displayedContacts, allContacts is not cleared first, so each delivery appends to
        // it.
        activity.allContacts.addAll(newData);
        activity.contactCountTv.setText(
                StringUtils.getString(
                        R.string.total_contacts,
                        Integer.valueOf(newData.size())
                )
        );

    }
}
