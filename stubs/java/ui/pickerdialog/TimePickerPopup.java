// Stand-in for the picker library's time picker dialog (the library is not served here): year,
// month and day wheels over the options' range; the date picked is told to the options' listener.
package ui.pickerdialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WheelView;

import java.util.Calendar;

import app.dialog.RangeWheelAdapter;
import ui.picker.TimePickerOptions;

public class TimePickerPopup {
    private final TimePickerOptions options;
    private final Dialog dialog;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;

    public TimePickerPopup(TimePickerOptions options) {
        this.options = options;
        View view = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        year.setAdapter(new RangeWheelAdapter(options.startDate.get(Calendar.YEAR), options.endDate.get(Calendar.YEAR)));
        month.setAdapter(new RangeWheelAdapter(1, 12));
        day.setAdapter(new RangeWheelAdapter(1, 31));
        for (WheelView wheel : new WheelView[]{year, month, day}) {
            wheel.setCyclic(options.cyclic);
        }
        reset();
        dialog = new Dialog(options.context);
        dialog.setContentView(view);
        TextView submit = view.findViewById(R.id.btnSubmit);
        submit.setText(options.confirmText);
        submit.setTextColor(options.confirmColor);
        submit.setOnClickListener(v -> {
            options.timeSelectListener.onDateSelected(getSelectedDate().getTime());
            dialog.dismiss();
        });
        TextView cancel = view.findViewById(R.id.btnCancel);
        cancel.setText(options.cancelText);
        cancel.setTextColor(options.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /** Puts the wheels back on the options' date. */
    public void reset() {
        year.setCurrentItem(options.date.get(Calendar.YEAR) - options.startDate.get(Calendar.YEAR));
        month.setCurrentItem(options.date.get(Calendar.MONTH));
        day.setCurrentItem(options.date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The wheels' date, the day kept inside its month and the date inside the options' range. */
    public Calendar getSelectedDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(options.startDate.get(Calendar.YEAR) + year.getCurrentItem(), month.getCurrentItem(), 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day.getCurrentItem() + 1, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (date.before(options.startDate)) {
            return options.startDate;
        }
        return date.after(options.endDate) ? options.endDate : date;
    }

    public void show() {
        dialog.show();
    }
}
