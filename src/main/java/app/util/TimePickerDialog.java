/*
 * Shows a bottom sheet with AM/PM, hour and minute wheels to pick a sleep start or end time. The
 * wheels open at the hour and minute of the given epoch-second value. Confirming writes the chosen
 * time, on today's date, into startSeconds or endSeconds and into the matching text view.
 * SleepEndClickListener opens this dialog and SleepPlanSaveListener later reads startSeconds and
 * endSeconds, so both depend on this instance's state.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WheelView;
import com.blankj.utilcode.util.StringUtils;

import java.util.Calendar;

import util.HashUtils;
import listener.MinuteListener;
import app.dialog.RangeWheelAdapter;
import app.dialog.StringArrayAdapter;

/**
 * 时间选择器
 */
public final class TimePickerDialog {
    public Context context;
    /**
     * Epoch seconds of the last confirmed start and end; both are 0 until confirmed.
     */
    public int startSeconds;
    public int endSeconds;
    /**
     * amPmSelection is 0 for AM and 1 for PM and decides how the hour index is read on confirm;
     * lastAmPm lets the listener ignore reselecting the same half.
     */
    public int amPmSelection;
    public int lastAmPm;

    public TimePickerDialog(Context context) {
        this.context = context;
    }

    /**
     * 显示时间选择弹窗
     * @param mode 0是开始时间 1是结束时间
     * @param start 开始时间
     * @param end 结束时间
     * @param startText 开始时间文本框
     * @param endText 结束时间文本框
     */
    public final void showTimePicker(int mode, int start, int end, TextView startText, TextView endText) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_message_time, null);
        TextView cancelButton = contentView.findViewById(R.id.dismiss);
        TextView confirmButton = contentView.findViewById(R.id.tv_ok);
        TextView title = contentView.findViewById(R.id.tv_title);
        Calendar calendar = Calendar.getInstance();
        if (mode == 0) {
            // Multiplying by 1000L keeps the product in long; an int product would overflow for
            // any time more than about 24.8 days after the epoch.
            calendar.setTimeInMillis(start * 1000L);
            title.setText(StringUtils.getString(R.string.set_start_sleep_time, null));
        } else {
            calendar.setTimeInMillis(end * 1000L);
            title.setText(StringUtils.getString(R.string.set_end_sleep_time, null));
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY),
                minute = calendar.get(Calendar.MINUTE);
        WheelView amPmWheel = contentView.findViewById(R.id.wheelView_AMorPM);
        WheelView hourWheel = contentView.findViewById(R.id.wheelView_hour);
        WheelView minuteWheel = contentView.findViewById(R.id.wheelView_minute);
        //time is in the 24 hr format
        String[] amPm = new String[]{StringUtils.getString(R.string.sleep_plan_am, null), StringUtils.getString(R.string.sleep_plan_pm, null)};
        amPmWheel.setAdapter(new StringArrayAdapter(amPm));
        // The AM wheel lists 0–11, so its index equals the hour. The PM wheel lists 1–12, so index
        // (hour − 1) % 12 shows the 12-hour value: 13:00 gives index 0 showing 1, and 12:00 gives
        // index 11 showing 12.
        if (hour < 12) {
            hourWheel.setAdapter(new RangeWheelAdapter(0, 11));
            minuteWheel.setAdapter(new RangeWheelAdapter(0, 59));
            hourWheel.setCurrentItem(hour);
        } else {
            hourWheel.setAdapter(new RangeWheelAdapter(1, 12));
            minuteWheel.setAdapter(new RangeWheelAdapter(0, 59));
            hourWheel.setCurrentItem((hour - 1) % 12);
        }

        int amPmOffset = hour < 12 ? 0 : 1;
        lastAmPm = amPmOffset;
        amPmSelection = amPmOffset;
        amPmWheel.setCurrentItem(amPmSelection);
        minuteWheel.setCurrentItem(minute);
        amPmWheel.setTextSize(20F);
        hourWheel.setTextSize(22F);
        minuteWheel.setTextSize(22F);
        amPmWheel.setCyclic(false);
        Dialog dialog = new Dialog(context, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        amPmWheel.setOnItemSelectedListener(new MinuteListener() {
            @Override
            public final void onItemSelected(int index) {
                // When the half changes, the hour wheel's adapter is swapped and its index shifted
                // by one so the same number stays shown; for example AM index 5 (5) becomes PM
                // index 4 (5). The minute wheel is set back to its current index after its adapter
                // is replaced.
                if(lastAmPm != index) {
                    if (index == 0) {
                        HashUtils.setRangeAdapter(0, 11, hourWheel);
                        HashUtils.setRangeAdapter(0, 59, minuteWheel);
                        hourWheel.setCurrentItem(hourWheel.getCurrentItem() + 1);
                        amPmSelection = 0;
                    } else {
                        HashUtils.setRangeAdapter(1, 12, hourWheel);
                        HashUtils.setRangeAdapter(0, 59, minuteWheel);
                        hourWheel.setCurrentItem(hourWheel.getCurrentItem() - 1);
                        amPmSelection = 1;
                    }
                    minuteWheel.setCurrentItem(minuteWheel.getCurrentItem());
                    lastAmPm = index;
                }

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The date is always today; only the hour and minute come from the wheels, and the
                // seconds are fixed at 59.
                calendar.setTimeInMillis(System.currentTimeMillis());
                int hour = hourWheel.getCurrentItem();
                if (amPmSelection == 1) {
                    // PM index 11 shows 12 and stays hour 12, while indexes 0 to 10 show 1 to 11
                    // and become 13 to 23; index 3 (4 PM) gives hour 16.
                    hour = hourWheel.getCurrentItem() == 11 ? hourWheel.getCurrentItem() + 1 : hourWheel.getCurrentItem() + 13;
                }
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
                calendar.set(Calendar.SECOND, 59);
                String time = DateFormatUtils.formatTime12(calendar.getTimeInMillis());
                if (mode == 0) {
                    startSeconds = (int) (calendar.getTimeInMillis() / 1000);
                    startText.setText(time);
                } else {
                    endSeconds = (int) (calendar.getTimeInMillis() / 1000);
                    // An end before the start is moved to the next day, so a start of 23:00 and an
                    // end of 07:00 put the end 86400 seconds ahead.
                    if (endSeconds < startSeconds) {
                        endSeconds += 24 * 60 * 60;
                    }
                    endText.setText(time);
                }
                dialog.dismiss();
            }
        });

        // Cancelling closes the dialog without touching startSeconds or endSeconds.
        cancelButton.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

    /**
     * 计划回调
     */
    public interface SleepPlanCallback {
    }

    /**
     * 步数回调
     */
    public interface StepTargetCallback {}
}
