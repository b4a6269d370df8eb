/*
 * Reads every phone-number row from the device contacts provider and builds one ContactPerson per
 * row with its name, number and sort letter. The rows are then sorted with ContactSortComparator.
 * The list is emitted once and the Observable completes. Query errors are printed and swallowed,
 * so the emitter still gets the rows read before the error, possibly an empty list.
 */
package listeners;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import sortkey.SortKeyUtils;

/**
 * 读取手机通讯录联系人并按字母排序
 */
public final class ContactsLoader implements ObservableOnSubscribe<List<ContactPerson>> {
    public final SelectContactsActivity activity;

    public ContactsLoader(SelectContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<ContactPerson>> emitter) throws Exception {
        Context context = this.activity;
        List contacts = new ArrayList();
        ContentResolver cr = context.getContentResolver();
        // Only the name and number columns are fetched, and the provider is asked to order rows by
        // its sort_key column.
        String[] projection = {
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Cursor cursor = null;
        try {
            cursor = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null,
                    null, "sort_key");

            if (cursor != null) {
                // The projection uses PhoneLookup.DISPLAY_NAME and this lookup uses
                // Contacts.DISPLAY_NAME; both name the same display_name column.
                int indexName = cursor.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME);
                int indexNumber = cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER);
                // The rows come from the phone data table, so a contact with several numbers
                // yields one ContactPerson per number.
                while (cursor.moveToNext()) {
                    String phoneNumber = cursor.getString(indexNumber);
                    String contactName = cursor.getString(indexName);
                    contacts.add(
                            new ContactPerson(contactName,
                                    phoneNumber,
                                    SortKeyUtils.getSortLetter(contactName))
                    );
                }
            }
        } catch (Exception e) {
            // The error is only printed; the contacts read so far are still sorted and emitted
            // below.
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the normal path and the error path.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Collections.sort is stable, so contacts that share a letter keep the provider's sort_key
        // order.
        Collections.sort(contacts, new ContactSortComparator());
        emitter.onNext(contacts);
        emitter.onComplete();
    }
}
