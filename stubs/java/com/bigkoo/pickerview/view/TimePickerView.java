// Stand-in for the picker library's time picker (the library is not served here): a date picks
// through the app's TimePickerPopup; hours and minutes through two wheels of the same layout. The
// time picked is told to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WheelView;

import java.util.Calendar;

import app.dialog.RangeWheelAdapter;
import ui.picker.TimePickerOptions;
import ui.pickerdialog.TimePickerPopup;

public class TimePickerView {
    private final TimePickerOptions options;
    private final OnTimeSelectListener listener;

    public TimePickerView(TimePickerOptions options, OnTimeSelectListener listener) {
        this.options = options;
        this.listener = listener;
        if (options.date == null) options.date = Calendar.getInstance();
        if (options.startDate == null) {
            options.startDate = Calendar.getInstance();
            options.startDate.set(1900, Calendar.JANUARY, 1);
        }
        if (options.endDate == null) {
            options.endDate = Calendar.getInstance();
            options.endDate.set(2100, Calendar.DECEMBER, 31);
        }
        options.timeSelectListener = date -> listener.onTimeSelect(date, null);
    }

    public void show() {
        // With type[3] set, only hour and minute wheels show, whatever else type asks for; the
        // real picker shows one wheel for each true entry.
        if (!options.type[3]) {
            new TimePickerPopup(options).show();
            return;
        }
        View view = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        view.findViewById(R.id.wheels_date).setVisibility(View.GONE);
        view.findViewById(R.id.wheels_time).setVisibility(View.VISIBLE);
        WheelView hour = view.findViewById(R.id.hour);
        WheelView min = view.findViewById(R.id.min);
        hour.setAdapter(new RangeWheelAdapter(0, 23));
        min.setAdapter(new RangeWheelAdapter(0, 59));
        hour.setCyclic(options.cyclic);
        min.setCyclic(options.cyclic);
        hour.setCurrentItem(options.date.get(Calendar.HOUR_OF_DAY));
        min.setCurrentItem(options.date.get(Calendar.MINUTE));
        Dialog dialog = new Dialog(options.context);
        dialog.setContentView(view);
        TextView submit = view.findViewById(R.id.btnSubmit);
        submit.setText(options.confirmText);
        submit.setOnClickListener(v -> {
            Calendar time = (Calendar) options.date.clone();
            time.set(Calendar.HOUR_OF_DAY, hour.getCurrentItem());
            time.set(Calendar.MINUTE, min.getCurrentItem());
            // Hands the submit button as v; the real picker hands the view given to show, which is
            // null when show gets no view.
            listener.onTimeSelect(time.getTime(), v);
            dialog.dismiss();
        });
        TextView cancel = view.findViewById(R.id.btnCancel);
        cancel.setText(options.cancelText);
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
