/*
 * Dispatches a click to one of four screen handlers chosen by the action code given at
 * construction. Each handler casts the stored activity to the type that branch expects. Code 0
 * shows a blocking loading dialog and sends the selected contacts to the watch. Code 1 opens the
 * AI dial screen for a result, code 2 opens the oxygen time picker, and any other code marks the
 * zero sex option as selected. A code paired with the wrong activity throws ClassCastException.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.state.BleScanManager;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.aidial.AIWatichDialActivity;
import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;
import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetTimeActivity;
import com.evnenex.iot.fit.ui.profile.SexAndBirthdayActivity;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 runs the profile branch.
     */
    public final int action;
    /**
     * Cast to a different activity type in each branch, so it must match the action code.
     */
    public final AppCompatActivity activity;

    public ActionClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                SelectContactsActivity selectActivity = (SelectContactsActivity) activity;
                String hint = StringUtils.getString(R.string.syncing, null);
                View dialogView = selectActivity.getLayoutInflater().inflate(R.layout.evnenex_dialog_loading, null);
                ImageView connectingView = (ImageView) dialogView.findViewById(R.id.iv_connecting);
                TextView hintView = (TextView) dialogView.findViewById(R.id.tv_hint);
                Dialog dialog = new Dialog(selectActivity, R.style.evnenex_dialog_bg);
                hintView.setText(hint);
                dialog.setContentView(dialogView);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // MATCH_PARENT makes the dialog span the full window width.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                dialog.show();
                // Back presses and outside taps cannot close the dialog; the sync callbacks
                // dismiss it through DismissDialogRunnable when state 2 arrives.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                ((AnimationDrawable) connectingView.getDrawable()).start();
                // Kept on the activity so the sync callbacks can reach and dismiss it.
                selectActivity.loadingDialog = dialog;
                dialog.show();
                // A limit of one sends the choice as the SOS contact through ContactsSyncCallback,
                // which also logs progress state 1. Any other limit runs a normal contact sync
                // with ContactsSyncCallbackQuiet.
                if (selectActivity.adapter.maxSelectCount == 1) {
                    // 单选时同步为 sos 联系人
                    ArrayList<ContactPerson> list = new ArrayList<>();
                    // Only the map's values are copied, in its iteration order; the position keys
                    // are dropped.
                    for (Map.Entry entry : (Set<Map.Entry>) selectActivity.adapter.selectedContacts.entrySet()) {
                        list.add((ContactPerson) entry.getValue());
                    }
                    // The SDK instance is looked up by the device name currently held in
                    // DeviceConfig.
                    BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName())
                            .syncSosContacts(list, new ContactsSyncCallback(selectActivity));
                } else {
                    ArrayList<ContactPerson> list = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) selectActivity.adapter.selectedContacts.entrySet()) {
                        list.add((ContactPerson) entry.getValue());
                    }
                    BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName())
                            .syncContacts(list, new ContactsSyncCallbackQuiet(selectActivity));
                }
                break;
            }
            case 1: {
                CustomDialOneActivity dialActivity = (CustomDialOneActivity) activity;
                // Request code 203 lets the dial activity recognise this result when it comes
                // back.
                dialActivity.startActivityForResult(new Intent(dialActivity, AIWatichDialActivity.class), 203);
                break;
            }
            case 2:
                ((OxygenSetTimeActivity) activity).showTimePicker(0);
                break;
            default: {
                SexAndBirthdayActivity profileActivity = (SexAndBirthdayActivity) activity;
                // The first button takes the unselected look and the zero button the selected
                // look, and then sex is recorded as 0.
                profileActivity.sexOneButton.setBackgroundResource(R.drawable.sex_background_line);
                profileActivity.sexOneButton.setTextColor(profileActivity.getResources().getColor(R.color.tab_text_gray));
                profileActivity.sexZeroButton.setBackgroundResource(R.drawable.sex_background_line_selector);
                profileActivity.sexZeroButton.setTextColor(profileActivity.getResources().getColor(R.color.tab_text_select));
                profileActivity.sex = 0;
                break;
            }
        }
    }

}
