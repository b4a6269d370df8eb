/*
 * Resets a data page to today from the calendar dialog. The header gets today's date as
 * zero-padded year/month/day, the selected time becomes now through setSelectedTime (which
 * subclasses may hook), and the dialog closes.
 */
package com.evnenex.iot.fit.ui.datapage;

import android.app.Dialog;
import android.view.View;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TodayClickListener implements View.OnClickListener {
    public final BaseDataActivity activity;
    public final Dialog dialog;

    public TodayClickListener(final BaseDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.state.dateText.set(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format( new Date(System.currentTimeMillis())));
        activity.setSelectedTime(System.currentTimeMillis());
        dialog.dismiss();
    }
}
