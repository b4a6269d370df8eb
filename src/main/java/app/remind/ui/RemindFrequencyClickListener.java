/*
 * Builds and shows a bottom dialog for choosing a reminder interval of 1 to 4 hours when clicked.
 * The wheel starts on the activity's frequencyHours; HourWheelSelectListener updates that field as
 * the wheel moves, and FrequencyConfirmClickListener saves it and dismisses the dialog when OK is
 * pressed. Cancelling by back or an outside touch stores nothing, though frequencyHours may
 * already hold the scrolled value.
 */
package app.remind.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingTimeActivity;
import com.evnenex.iot.fit.widgets.WheelViewEvnenex;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public final class RemindFrequencyClickListener implements View.OnClickListener {
    public final RemindSettingTimeActivity activity;

    public RemindFrequencyClickListener(RemindSettingTimeActivity remindSettingTimeActivity) {
        this.activity = remindSettingTimeActivity;
    }

    @Override
    public final void onClick(View view) {
        RemindSettingTimeActivity activity = this.activity;

        // Bottom dialog with a wheel to pick the reminder interval
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.list_item_bg_round_12);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupAnimation);
        View contentView = View.inflate(activity, R.layout.alert_dialog_sex, null);
        WheelViewEvnenex wheel = (WheelViewEvnenex) contentView.findViewById(R.id.wv_sex);
        // Sizes are converted from dp to pixels so the wheel text scales with screen density.
        wheel.normalTextSize = SizeUtils.dp2px(15.0F);
        Button okButton = (Button) contentView.findViewById(R.id.bt_ok);
        // Interval options from 1 to 4 hours
        ArrayList<String> list = new ArrayList<>();
        list.add("1" + activity.getResources().getString(R.string.sleep_plan_hour));
        list.add("2" + activity.getResources().getString(R.string.sleep_plan_hour));
        list.add("3" + activity.getResources().getString(R.string.sleep_plan_hour));
        list.add("4" + activity.getResources().getString(R.string.sleep_plan_hour));
        for (int i = 0; i < list.size(); i++) {
        }
        wheel.lists = list;
        wheel.selectedTextSize = SizeUtils.dp2px(16.0F);
        wheel.itemCount = list.size();
        // The wheel opens on the interval the activity holds, so confirming without scrolling
        // saves the value shown.
        wheel.selectedIndex = activity.frequencyHours - 1;
        wheel.selectListener = new HourWheelSelectListener(activity);
        if (wheel.lists == null) {
            throw new IllegalStateException("this method must invoke after the method [lists]");
        }
        // The confirm listener is given the dialog so it can dismiss it, and the wheel so it can
        // log the selection.
        okButton.setOnClickListener(new FrequencyConfirmClickListener(activity, dialog, wheel));
        // Set after show() so this layout replaces the dialog's own content; the window then spans
        // the screen width and fits its height to the content.
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }
}
