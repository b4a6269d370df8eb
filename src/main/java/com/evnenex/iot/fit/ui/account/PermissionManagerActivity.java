/*
 * Shows a permission status page. Each time the activity resumes, it re-reads runtime permissions
 * and system settings and pushes them into DataState. This way the bound views reflect any changes
 * made while the user was away. The binding config, the nav-bar title and a click proxy carrying
 * the activity are set up once.
 */
package com.evnenex.iot.fit.ui.account;

import android.os.Build;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import handler.BackClickHandler;
import app.util.CoordinateConverter;

public class PermissionManagerActivity extends EvnenexBaseActivity {
    public NavBarState navBarState;
    public DataState dataState;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_permission_manager, BR.navBarState, navBarState)
                .addBindingParam(BR.vm, dataState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this))
                .addBindingParam(BR.click, new PermissionClickProxy());
    }

    @Override
    public final void initViewModel() {
        navBarState = getActivityScopeViewModel(NavBarState.class);
        dataState = getActivityScopeViewModel(DataState.class);
        navBarState.title.set(StringUtils.getString(R.string.permission_manager, null));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // From Android 12 (API level S) on, Bluetooth connect and scan are runtime permissions and
        // both must be granted for true; on older versions the entry is simply set to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dataState.bluetoothPermission.set(PermissionUtils.isGranted("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"));
        } else {
            dataState.bluetoothPermission.set(true);
        }
        // Location reads as granted only when both the fine and coarse permissions are held.
        dataState.locationPermission.set(PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"));
        dataState.notificationEnabled.set(CoordinateConverter.isGpsEnabled(this));
        dataState.contactsPermission.set(PermissionUtils.isGranted("android.permission.READ_CONTACTS"));
        // overlayEnabled is not queried; it is reset to false on every resume.
        dataState.overlayEnabled.set(false);
        dataState.nlServiceEnabled.set(AppConfigs.getInstance().isNLServiceEnabled(this));
        dataState.phoneStatePermission.set(PermissionUtils.isGranted("android.permission.READ_PHONE_STATE"));
        dataState.callLogPermission.set(PermissionUtils.isGranted("android.permission.READ_CALL_LOG"));
    }

    public final class PermissionClickProxy {
        public final PermissionManagerActivity activity = PermissionManagerActivity.this;
    }

    /**
     * All flags start false, so until the first onResume every entry shows as not granted.
     */
    public static class DataState extends StateHolder {
        public final State<Boolean> bluetoothPermission = new State<>(false);
        public final State<Boolean> locationPermission = new State<>(false);
        public final State<Boolean> notificationEnabled = new State<>(false);
        public final State<Boolean> contactsPermission = new State<>(false);
        public final State<Boolean> overlayEnabled = new State<>(false);
        public final State<Boolean> nlServiceEnabled = new State<>(false);
        public final State<Boolean> phoneStatePermission = new State<>(false);
        public final State<Boolean> callLogPermission = new State<>(false);
    }

}
