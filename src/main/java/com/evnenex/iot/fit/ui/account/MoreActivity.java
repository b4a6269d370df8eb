/*
 * Shows the More page with the app version, a data-sync switch and an FAQ list. The FAQ adapter is
 * created in the binding config and the title is set in initViewModel. onCreate fills the version
 * label and wires the switch. The switch is first set from the stored SYNC setting, and only
 * afterwards does SyncSwitchListener get attached to write each user change back.
 */
package com.evnenex.iot.fit.ui.account;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.ui.adapter.FAQAdapter;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.kyleduo.switchbutton.SwitchButton;
import com.mvvm.architecture.ui.page.StateHolder;

import handler.BackClickHandler;

public class MoreActivity extends EvnenexBaseActivity {
    public NavBarState navBarState;
    public DataState dataState;
    public FAQAdapter faqAdapter;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        faqAdapter = new FAQAdapter(this);
        return new DataBindingConfig(R.layout.activity_more, BR.navBarState, navBarState)
                .addBindingParam(BR.vm, dataState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this))
                .addBindingParam(BR.click, new MoreClickProxy())
                .addBindingParam(BR.adapter, faqAdapter);
    }

    @Override
    public final void initViewModel() {
        navBarState = getActivityScopeViewModel(NavBarState.class);
        dataState = getActivityScopeViewModel(DataState.class);
        navBarState.title.set(StringUtils.getString(R.string.more, null));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager packageManager = getPackageManager();
        String versionName;
        try {
            // Flag 0 asks for no extra package data; only versionName is read.
            versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the lookup fails, the label reads "Vnull", because string concatenation prints
            // null as text.
            versionName = null;
        }
        dataState.versionName.set("V" + versionName);
        SwitchButton dataSwitch = findViewById(R.id.sw_data);
        AppConfigs appConfigs = AppConfigs.getInstance();
        // The state is set before the listener is attached, so loading the stored value (default
        // false) does not trigger a save.
        dataSwitch.setCheckedNoEvent(appConfigs.getUserConfigBoolean(UserDataType.SYNC, false));
        dataSwitch.setOnCheckedChangeListener(new SyncSwitchListener(appConfigs));
    }




    /**
     * Empty binding target for the layout's click variable.
     */
    public final class MoreClickProxy {

    }

    /**
     * versionName stays empty until onCreate sets it.
     */
    public static class DataState extends StateHolder {

        public final State<String> versionName = new State<>("");

    }
}
