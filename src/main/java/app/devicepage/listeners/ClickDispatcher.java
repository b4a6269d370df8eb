/*
 * One click listener whose stored kind picks the action: 0 closes the settings activity, 1 opens
 * the time picker with argument 1, 2 hides the Google layout and shows the sport layout, 3 starts
 * a watch transfer sync, and any other value hides a search view.
 */
package app.devicepage.listeners;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;


import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetTimeActivity;
import com.evnenex.iot.fit.ui.sport.SportActivity;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.google.android.material.search.SearchView;


/**
 * Click listener shared by several screens; {@code kind} selects which action {@link #onClick(View)} performs.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction; it must match the real type of target, or the cast in onClick throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Activities, dialogs and views all implement KeyEvent.Callback, so this one field can hold
     * every kind of target.
     */
    public final KeyEvent.Callback target;

    public ClickDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    Activity activity = (MoreSettingActivity) this.target;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    TemperatureSetTimeActivity activity = (TemperatureSetTimeActivity) this.target;
                    activity.showTimePicker(1);
                    return;
                }
            case 2:
                {
                    SportActivity activity = (SportActivity) this.target;
                    activity.googleLayout.setVisibility(View.GONE);
                    activity.sportLayout.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                // The dialog's own start: download the face file, then send it.
                ((WatchTransferDialog) this.target).startSync();
                return;
            default:
                ((SearchView) this.target).hide();
                return;
        }
    }
}
