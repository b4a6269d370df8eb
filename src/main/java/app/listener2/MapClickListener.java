/*
 * Serves as one click handler for several screens, with the action chosen by the actionId given at
 * construction. The stored target is cast to the type each action expects, so a mismatched pair
 * throws ClassCastException at click time.
 */
package app.listener2;

import android.view.KeyEvent;
import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmEditActivity;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetTimeActivity;
import com.evnenex.iot.fit.ui.sport.SportActivity;
import com.google.android.material.search.SearchView;

import app.util.CircleAnimateUtils;

public final class MapClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement, so this one field can
     * hold either an activity or a SearchView.
     */
    public final KeyEvent.Callback target;

    public MapClickListener(KeyEvent.Callback target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each actionId assumes a specific target type; e.g. actionId 1 paired with anything other
        // than a TemperatureSetTimeActivity fails at the cast.
        switch (actionId) {
            case 0:
                AlarmEditActivity alarmActivity = (AlarmEditActivity) target;
                int defaultValue = AlarmEditActivity.DEFAULT_VALUE;
                alarmActivity.finish();
                return;


            case 1:
                TemperatureSetTimeActivity tempActivity = (TemperatureSetTimeActivity) target;

                int _defaultOffset = TemperatureSetTimeActivity.defaultOffset;

                tempActivity.showTimePicker(0);
                return;


            case 2:
                SportActivity sportActivity = (SportActivity) this.target;
                // The sport layout is hidden before the Google layout is toggled.
                sportActivity.sportLayout.setVisibility(View.GONE);

                CircleAnimateUtils.toggleCircularReveal(sportActivity.googleLayout);
                return;


            // Any actionId other than 0, 1 or 2 treats the target as a SearchView, clearing its
            // text and focusing it with the keyboard shown.
            default:
                ((SearchView) target).clearText();
                ((SearchView) target).requestFocusAndShowKeyboard();
        }
    }
}
