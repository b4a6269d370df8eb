/*
 * Blood oxygen time-range screen: onCreate loads the range switch and the start and end minutes
 * from DeviceConfig, shows them as text and attaches the row and switch listeners. showTimePicker
 * opens a bottom dialog with AM/PM, hour and minute wheels preset from the current startTime or
 * endTime string. On confirm it turns the wheels back into a 24-hour "HH:MM" string and a minute
 * count, stores the edited side in config and sends both sides to the device through
 * deviceController. onCreate must have run before showTimePicker, since the picker needs activity,
 * the time strings and deviceController.
 */
package com.evnenex.iot.fit.ui.devicepage.oxygen;

import util.HashUtils;
import oxygen.TimeRangeSwitchChangeListener;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.RangeWheelAdapter;
import app.dialog.StringArrayAdapter;
import app.state.BleScanManager;
import app.state.DeviceSdk;
import app.util.DateFormatUtils;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.evnenex.iot.fit.widgets.WheelView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Locale;

import listeners.ActionClickListener;

import dialogs.DialogDismissListener;

import listener.MinuteListener;

/**
 * 血氧设置时段
 */
public class OxygenSetTimeActivity extends EvnenexTransparentStatusBarActivity {

    public static final int DEFAULT_INT = 0;
    public RelativeLayout backLayout;
    public TextView titleView;
    public SwitchButton timeRangeSwitch;
    public LinearLayout startLayout;
    public TextView startText;
    public LinearLayout endLayout;
    public TextView endText;
    public TextView startLabel;
    public TextView endLabel;
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public String deviceName = deviceConfig.getDeviceName();
    public DeviceSdk deviceController;
    /**
     * Self reference set in onCreate and used as the Context for the picker's inflater and dialog.
     */
    public OxygenSetTimeActivity activity;
    /**
     * Shown start and end times as "HH:MM"; showTimePicker parses them back by splitting at the
     * colon, so they must hold one ':' with integer parts on both sides.
     */
    public String startTime;
    public String endTime;
    /**
     * Minutes since midnight, loaded from config in onCreate with the times shown. The picker
     * updates only the one being edited, and both are sent on every confirm.
     */
    public int startMinutes = 8 * 60;
    public int endMinutes = 21 * 60;
    /**
     * AM/PM wheel index (0 for AM, 1 for PM) as last handled; the wheel listener compares against
     * it so it only reacts to a real change of half.
     */
    public int amPmIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxygen_set_time);
        this.deviceController = BleScanManager.Holder.INSTANCE.getSdkForName(deviceName);
        activity = this;
        backLayout = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_title);
        timeRangeSwitch = findViewById(R.id.sw_timedur);
        startLayout = findViewById(R.id.ll_time_start);
        startLabel = findViewById(R.id.tv_start_time_txt);
        startText = findViewById(R.id.tv_time_start);
        endLayout = findViewById(R.id.ll_time_end);
        endLabel = findViewById(R.id.tv_end_time_txt);
        endText = findViewById(R.id.tv_time_end);
        titleView.setText(getResources().getString(R.string.time_quantum));
        boolean timeRangeBoolean = deviceConfig.getDeviceConfigBoolean(DeviceConfigType.OxygenTestTimeRangeSwitch, false);
        // The switch's change listener is attached only at the end of onCreate, so setting the
        // stored state here does not trigger it.
        timeRangeSwitch.setChecked(timeRangeBoolean);
        startLayout.setEnabled(timeRangeBoolean);
        endLayout.setEnabled(timeRangeBoolean);
        startLabel.setTextColor(timeRangeBoolean ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        endLabel.setTextColor(timeRangeBoolean ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        // The field initial values are replaced here; with nothing stored the range becomes 0 to
        // 23 * 60 minutes.
        startMinutes = deviceConfig.getDeviceConfigInt(DeviceConfigType.OxygenTestStartTime, 0);
        endMinutes = deviceConfig.getDeviceConfigInt(DeviceConfigType.OxygenTestEndTime, 23 * 60);
        startTime = DateFormatUtils.formatMinuteSecond(startMinutes);
        endTime = DateFormatUtils.formatMinuteSecond(endMinutes);
        startText.setText(startTime);
        endText.setText(endTime);
        backLayout.setOnClickListener(new androidx.navigation.BackAndSexClickListener(this, 2));
        startLayout.setOnClickListener(new ActionClickListener(this, 2));
        endLayout.setOnClickListener(new DialogDismissListener(this, 2));
        timeRangeSwitch.setOnCheckedChangeListener(new TimeRangeSwitchChangeListener(this));
    }

    /**
     * Edits the start time when type is 0 and the end time for any other value.
     */
    public final void showTimePicker(final int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message_time, null);
        TextView btnSubmit = view.findViewById(R.id.dismiss);
        TextView btnCancel = view.findViewById(R.id.tv_ok);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        int hour = 0, minute = 0;
        if (type == 0) {
            tvTitle.setText(getResources().getString(R.string.message_start));
            // Hour and minute come from the shown text rather than from startMinutes, so the text
            // and the wheels must stay in step.
            hour = Integer.valueOf(startTime.substring(0, startTime.indexOf(":")));
            minute = Integer.valueOf(startTime.substring(startTime.indexOf(":") + 1));

        } else {
            tvTitle.setText(getResources().getString(R.string.message_end));
            hour = Integer.valueOf(endTime.substring(0, endTime.indexOf(":")));
            minute = Integer.valueOf(endTime.substring(endTime.indexOf(":") + 1));
        }

        WheelView wheelView_AMorPM = view.findViewById(R.id.wheelView_AMorPM);
        WheelView wheelView_hour = view.findViewById(R.id.wheelView_hour);
        WheelView wheelView_minute = view.findViewById(R.id.wheelView_minute);

        final String[] AMorPM = new String[]{getResources().getString(R.string.sleep_plan_am), getResources().getString(R.string.sleep_plan_pm)};

        wheelView_AMorPM.setAdapter(new StringArrayAdapter(AMorPM));
        // Morning hours use a 0..11 hour adapter with the hour as index; afternoon hours use a
        // 1..12 adapter with index (hour - 1) % 12, so 12 maps to 11 and 13 to 0, which the
        // confirm handler turns back into 12 and 13.
        if (hour < 12) {
            wheelView_hour.setAdapter(new RangeWheelAdapter(0, 11));
            wheelView_minute.setAdapter(new RangeWheelAdapter(0, 59));
            wheelView_hour.setCurrentItem(hour);
        } else {
            wheelView_hour.setAdapter(new RangeWheelAdapter(1, 12));
            wheelView_minute.setAdapter(new RangeWheelAdapter(0, 59));
            wheelView_hour.setCurrentItem((hour - 1) % 12);
        }
        amPmIndex = hour < 12 ? 0 : 1;
        wheelView_AMorPM.setCurrentItem(amPmIndex);

        // The minute index equals the minute, matching the 0..59 adapter set in both branches.
        wheelView_minute.setCurrentItem(minute);
        wheelView_AMorPM.setTextSize(20);
        wheelView_hour.setTextSize(22);
        wheelView_minute.setTextSize(22);
        // Only the AM/PM wheel is made non-cyclic; the hour and minute wheels keep their default.
        wheelView_AMorPM.setCyclic(false);
        // 弹出选择器
        final Dialog dialog = new Dialog(activity, R.style.dialog_bg);
        // 取消标题栏显示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 把自己的布局设置进去
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 布局位于底部
        window.setGravity(Gravity.BOTTOM);
        // 动画效果
        window.setWindowAnimations(R.style.AnimViewshow);
        // Full width together with bottom gravity makes the dialog a bottom sheet across the
        // screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        wheelView_AMorPM.setOnItemSelectedListener(new MinuteListener() {
            @Override
            public void onItemSelected(int index) {
                // On a change of half the hour adapter is swapped and the index shifted so the
                // clock-face hour stays the same: to AM uses (index + 1) % 12, so PM index 11 (12)
                // becomes 0 and PM index 0 (13) becomes 1; to PM uses (index + 11) % 12, so AM
                // index 5 becomes 4, which confirms as 17.
                if (amPmIndex != index) {
                    if (index == 0) {
                        HashUtils.setRangeAdapter(0, 11, wheelView_hour);
                        HashUtils.setRangeAdapter(0, 59, wheelView_minute);
                        wheelView_hour.setCurrentItem((wheelView_hour.getCurrentItem() + 1) % 12);

                    } else {
                        HashUtils.setRangeAdapter(1, 12, wheelView_hour);
                        HashUtils.setRangeAdapter(0, 59, wheelView_minute);
                        wheelView_hour.setCurrentItem((wheelView_hour.getCurrentItem() + 11) % 12);
                    }
                    // Re-applies the minute wheel's own index after its adapter has been replaced.
                    wheelView_minute.setCurrentItem(wheelView_minute.getCurrentItem());
                    amPmIndex = index;
                }
            }
        });

        // 确定事件监听
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the 24-hour text from the wheels: in AM the hour index is the hour, in PM
                // index 11 gives 12 and any other index adds 13, so index 4 gives 17.
                String setTime = "";
                if (wheelView_AMorPM.getCurrentItem() == 0) {
                    // The fixed locale keeps "%02d" output as two ASCII digits, which
                    // Integer.parseInt reads back a few lines below.
                    setTime = String.format(Locale.CHINA, "%02d", wheelView_hour.getCurrentItem()) + ":" + String.format(Locale.CHINA, "%02d", wheelView_minute.getCurrentItem());

                } else if (wheelView_hour.getCurrentItem() == 11) {
                    setTime = String.format(Locale.CHINA, "%02d", wheelView_hour.getCurrentItem() + 1) + ":" + String.format(Locale.CHINA, "%02d", wheelView_minute.getCurrentItem());

                } else {
                    setTime = String.format(Locale.CHINA, "%02d", wheelView_hour.getCurrentItem() + 13) + ":" + String.format(Locale.CHINA, "%02d", wheelView_minute.getCurrentItem());

                }
                // The dialog closes before the values are stored and sent.
                dialog.dismiss();
                // hour of day as shown in setTime, for either half of the day
                int hourOfDay = Integer.parseInt(setTime.substring(0, setTime.indexOf(":")));
                if (type == 0) {
                    startTime = setTime;
                    startText.setText(setTime);
                    // Minutes since midnight from the parsed hour and the minute wheel, for
                    // example 17:30 gives 17 * 60 + 30 = 1050.
                    startMinutes = hourOfDay * 60 + wheelView_minute.getCurrentItem();
                    deviceConfig.saveDeviceConfig(DeviceConfigType.OxygenTestStartTime, startMinutes);
                    Log.e("UTETIME", startTime);

                } else {
                    endTime = setTime;
                    endText.setText(setTime);
                    endMinutes = hourOfDay * 60 + wheelView_minute.getCurrentItem();
                    deviceConfig.saveDeviceConfig(DeviceConfigType.OxygenTestEndTime, endMinutes);
                    Log.e("UTETIME", startTime);
                }
                // Both sides are always sent with the flag set to true; the side not edited keeps
                // the value loaded in onCreate or set by an earlier confirm.
                deviceController.setOxygenAutoTestTimeRange(true, startMinutes, endMinutes);
            }
        });
        btnSubmit.setOnClickListener(new com.evnenex.iot.fit.ui.devicepage.stress.DialogDismissListener(dialog));
        // 显示
        dialog.show();
    }
}
