/*
 * Opens the oxygen settings screen through ActivityUtils on each row click, passing no extras and
 * keeping no state.
 */
package app.watch.settings;

import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetActivity;

public final class OxygenSettingClickListener implements SettingItem.OnFunctionClickListener {

   @Override
   public final void onClick()  {
       com.blankj.utilcode.util.ActivityUtils.startActivity(OxygenSetActivity.class);
    }
}
