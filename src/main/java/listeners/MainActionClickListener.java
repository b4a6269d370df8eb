/*
 * Dispatches clicks by action code. Code 0 toggles select-all on the contact picker, code 1 opens
 * a bottom sheet offering camera or gallery for a custom dial, and code 2 closes the OTA screen.
 * Any other code saves the profile's sex and birthday and moves on to the skin colour screen. Each
 * branch casts the stored activity to its own type.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.BottomSelectDialog;
import app.ui.dial.CustomDialCameraListener;
import app.ui.dial.CustomDialGalleryListener;
import app.ui.dial.DialogDismissListener;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.ui.devicepage.call.ContactsAdapter;
import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;
import com.evnenex.iot.fit.ui.devicepage.more.OtaActivity;
import com.evnenex.iot.fit.ui.profile.SexAndBirthdayActivity;
import com.evnenex.iot.fit.ui.profile.SkinColorActivity;

public final class MainActionClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity activity;

    public MainActionClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                SelectContactsActivity selectActivity = (SelectContactsActivity) activity;
                // If a selection exists, the click clears it; if none exists, it selects from the
                // top of the list up to the limit.
                if (selectActivity.adapter.selectedContacts.size() > 0) {
                    // 已有选中项时清空选择
                    ContactsAdapter adapter = selectActivity.adapter;
                    adapter.selectedContacts.clear();
                    ContactsAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                    // The map was just cleared, so the count reported to the callback is 0.
                    int size = adapter.selectedContacts.size();
                    listener.onSelectCountChanged(size);
                    ContactsAdapter.OnItemClickListener checkedListener = adapter.onItemClickListener;
                    if (checkedListener != null) {
                        int selectedSize = adapter.selectedContacts.size();
                        checkedListener.onSelectCountChanged(selectedSize);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // 否则按顺序选中，最多 maxSelectCount 个
                    ContactsAdapter adapter = selectActivity.adapter;
                    // The map is cleared here as well, so it holds only the keys added below.
                    adapter.selectedContacts.clear();
                    // count becomes the smaller of the list size and maxSelectCount. With 5
                    // contacts and a limit of 8, count is 5; with 20 contacts and a limit of 8,
                    // count is 8.
                    int size = adapter.contacts.size();
                    int count = adapter.maxSelectCount;
                    if (size <= count) {
                        count = adapter.contacts.size();
                    }
                    for (int i = 0; i < count; i++) {
                        // The keys are the list positions 0 to count-1, the same kind of position
                        // keys that ContactToggleListener uses.
                        adapter.selectedContacts.put(i, adapter.contacts.get(i));
                    }
                    ContactsAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                    if (listener != null) {
                        int selectedSize = adapter.selectedContacts.size();
                        listener.onSelectCountChanged(selectedSize);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                CustomDialOneActivity dialActivity = (CustomDialOneActivity) activity;
                // The camera and gallery options each get their own listener holding the dial
                // activity; cancel uses a DialogDismissListener.
                BottomSelectDialog.BottomSelectDialogBuilder builder = new BottomSelectDialog.BottomSelectDialogBuilder(dialActivity);
                builder.photoListener = new CustomDialCameraListener(dialActivity);
                builder.albumListener = new CustomDialGalleryListener(dialActivity);
                builder.cancelListener = new DialogDismissListener();
                builder.create().show();
                break;
            }
            case 2:
                ((OtaActivity) activity).finish();
                break;
            default: {
                SexAndBirthdayActivity profileActivity = (SexAndBirthdayActivity) activity;
                LoginBean.UserBean userBean = profileActivity.appConfigs.getUserBean();
                // The sex value is the one set by the sex buttons, for example 0 from the default
                // branch of ActionClickListener.
                userBean.setSex(profileActivity.sex);
                // The birthday is stored as the decimal string of selectedIndex.
                userBean.setBirthday(String.valueOf(profileActivity.selectedIndex));
                // The edited bean is written back through setUserBean before the skin colour
                // screen starts.
                profileActivity.appConfigs.setUserBean(userBean);
                profileActivity.startActivity(new Intent(profileActivity, SkinColorActivity.class));
                break;
            }
        }
    }

}
