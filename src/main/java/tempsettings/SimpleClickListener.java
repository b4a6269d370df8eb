/*
 * Starts TemperatureSetTimeActivity from the clicked view's own context, so the listener needs no
 * activity reference.
 */
package tempsettings;

import android.content.Intent;
import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetTimeActivity;

/** Opens the temperature measuring window page. */
public final class SimpleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), TemperatureSetTimeActivity.class));
    }
}
