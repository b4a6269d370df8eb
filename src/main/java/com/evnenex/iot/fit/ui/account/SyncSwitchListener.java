/*
 * Saves a switch's checked state as the SYNC user setting each time it changes, through the
 * AppConfigs given at construction.
 */
package com.evnenex.iot.fit.ui.account;

import android.widget.CompoundButton;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;

public final class SyncSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppConfigs appConfigs;

    public SyncSwitchListener(AppConfigs appConfigs) {
        this.appConfigs = appConfigs;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean checked) {
        // The value is stored as given, without comparing it to the previous one.
        appConfigs.saveUserConfig(UserDataType.SYNC, checked);
    }
}
