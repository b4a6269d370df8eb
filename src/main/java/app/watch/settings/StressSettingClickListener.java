/*
 * Opens the stress settings screen through ActivityUtils on each row click, with no extras and no
 * state.
 */
package app.watch.settings;

import com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity;

public final class StressSettingClickListener implements SettingItem.OnFunctionClickListener {

    @Override
    public final void onClick() {
       com.blankj.utilcode.util.ActivityUtils.startActivity(StressSettingActivity.class);
    }
}
