/*
 * Opens the picker in end-time mode when clicked. It passes the picker's own stored start and end
 * seconds, so the wheels open at the last chosen end time and the result is written back into the
 * given text views.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

/**
 * 选择睡眠结束时间
 */
public final class SleepEndClickListener implements View.OnClickListener {
    public final TextView startText;
    public final TimePickerDialog picker;
    public final TextView endText;

    /**
     * 初始化监听器
     *
     * @param picker 时间选择器
     * @param startText 开始时间文本框
     * @param endText 结束时间文本框
     */
    public SleepEndClickListener(TimePickerDialog picker, TextView startText, TextView endText) {
        this.picker = picker;
        this.startText = startText;
        this.endText = endText;
    }

    @Override
    public final void onClick(View view) {
        picker.showTimePicker(1, picker.startSeconds, picker.endSeconds, startText, endText);
    }
}
