/*
 * Click handler that asks the owning TimePickerDialog to show its picker for index 0, using that
 * dialog's current start and end seconds and the two tab views.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

/**
 * 选项卡切换点击监听器
 */
public final class TabSwitchClickListener implements View.OnClickListener {
    public final TimePickerDialog owner;
    public final TextView tab1;
    public final TextView tab2;

    public TabSwitchClickListener(TimePickerDialog timePickerDialog, TextView textView, TextView textView2) {
        this.owner = timePickerDialog;
        this.tab1 = textView;
        this.tab2 = textView2;
    }

    @Override
    public final void onClick(View view) {
        TimePickerDialog timePickerDialog = owner;
        // The first argument is always 0 for this listener, and the start and end seconds are read
        // at click time.
        timePickerDialog.showTimePicker(0, timePickerDialog.startSeconds, timePickerDialog.endSeconds, tab1, tab2);
    }
}
