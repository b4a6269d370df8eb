/*
 * Device tab: shows the bound watch's connection icon, firmware version, battery level and a list
 * of function items, and keeps them in step with live device data. initViewModel obtains a
 * fragment-scoped DevicePageState and DevicePageRequest and an application-scoped GlobalRequest.
 * getDataBindingConfig creates the list adapter and binds it together with that state.
 * onViewCreated has DevicePageRequest build the item list and registers observers on
 * GlobalRequest's connection, device-info and quick-switch streams. The observers that touch the
 * list edit the shared functionItems list in place, store it back and redraw the adapter.
 */
package com.evnenex.iot.fit.ui.fragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.DevicePageRequest;
import com.evnenex.iot.fit.request.GlobalRequest;
import com.evnenex.iot.fit.ui.adapter.DeviceFunctionAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import callback.ShowDeviceObserver;

import app.ui.dial.FragmentObserver;

import app.watch.settings.SettingItem;
import app.watch.settings.WatchSettingsPresenter;

import status.ConnectionInfo;
import status.DeviceInfoData;
import status.QuickSwitchEvent;

import java.util.ArrayList;
import java.util.List;

public class DevicePageFragment extends BaseFragment {
    public static final int unusedIndex = 0;
    public DeviceFunctionAdapter functionAdapter;
    public WatchSettingsPresenter connectionHelper;
    public GlobalRequest globalRequest;
    public DevicePageState state;
    public DevicePageRequest request;

    /**
     * Only touches the DeviceConfig singleton so it is created along with the fragment; the
     * returned instance is discarded.
     */
    public DevicePageFragment() {
        // 预先获取 DeviceConfig 单例
        DeviceConfig.getInstance();
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // A new adapter is made on every call and kept in functionAdapter, which the observers
        // below redraw. state must already have been assigned by initViewModel, or the layout is
        // bound to null.
        functionAdapter = new DeviceFunctionAdapter(getContext());
        return new DataBindingConfig(R.layout.fragment_device_page, BR.vm, state)
                .addBindingParam(BR.adapter, functionAdapter)
                .addBindingParam(BR.click, new DevicePageClickProxy());
    }

    @Override
    public final void initViewModel() {
        state = getFragmentScopeViewModel(DevicePageState.class);
        request = getFragmentScopeViewModel(DevicePageRequest.class);
        globalRequest = getApplicationScopeViewModel(GlobalRequest.class);
    }

    /**
     * 更新功能菜单项样式
     */
    public final void updateItemStyles(boolean connected) {
        List<SettingItem> items = state.functionItems.get();
        int color = connected ? R.color.black : R.color.gray;

        for (SettingItem item : items) {
            item.color = color;
            item.highlighted = connected;

            if (!item.rounded && connected) {
                item.background = ResourceUtils.getDrawable(R.drawable.list_item_ripple_round_12);
            } else {
                item.background = ResourceUtils.getDrawable(R.drawable.list_item_bg_round_12);
            }
        }

        // The same list instance is stored back into the State before the adapter redraws every
        // row.
        state.functionItems.set(items);
        functionAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All observers here use the view lifecycle owner, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        request.deviceItemResult.observe(getViewLifecycleOwner(), new ShowDeviceObserver(this));

        // buildDeviceItems takes this presenter, so it has to be created first.
        connectionHelper = new WatchSettingsPresenter(globalRequest, getActivity());
        // 构建设备列表项
        request.buildDeviceItems(connectionHelper);
        //初始化连接状态监听
        globalRequest.connectionResult.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));

        globalRequest.checkBindState();

        // 监听设备连接状态
        globalRequest.deviceDelegate.getConnectStateMutableLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                // Only State.READY counts as connected; every other state shows the disconnected
                // icon and greys the items.
                ConnectionInfo info = (ConnectionInfo) obj;
                // 更新状态图标
                state.statusIcon.set(ResourceUtils.getDrawable(
                        info.state == ConnectionState.State.READY ?
                                R.drawable.icon_watch_connected : R.drawable.icon_watch_disconnected
                ));
                // 更新功能菜单样式
                updateItemStyles(info.state == ConnectionState.State.READY);
            }
        });

        // 监听设备信息变化
        globalRequest.deviceDelegate.getDeviceInfoLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                // Version and battery level are copied unchanged into the bound state.
                DeviceInfoData info = (DeviceInfoData) obj;
                state.firmwareVersion.set(info.version);
                int battery = info.battery;
                state.batteryLevel.set(battery);
            }
        });

        // 监听快速切换状态
        globalRequest.deviceDelegate.getDeviceQuickSwitchStateLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                // 读取持续心率和 watch_taiwan 两个开关状态
                boolean continuousHeart = ((QuickSwitchEvent) obj).continuousHeartSwitch;
                boolean taiwanMode = ((QuickSwitchEvent) obj).taiwanSwitch;

                // 更新菜单项状态
                List<SettingItem> items = state.functionItems.get();
                // Only rounded items are updated, matched by comparing their title with the
                // localized strings. Changing those strings or the item titles stops the match,
                // and items that don't match keep their checked value.
                for (SettingItem item : items) {
                    if (item.rounded) {
                        if (item.title.equals(StringUtils.getString(R.string.watch_continuous_heart, null))) {
                            item.checked = continuousHeart;
                        }
                        if (item.title.equals(StringUtils.getString(R.string.watch_taiwan, null))) {
                            item.checked = taiwanMode;
                        }
                    }
                }
                state.functionItems.set(items);
                functionAdapter.notifyDataSetChanged();
            }
        });
    }

    // 设备页面状态类

    public static class DevicePageState extends StateHolder {

        /**
         * Initial values show a disconnected page: empty list, empty texts, battery 100 and the
         * disconnected icon until the observers report.
         */
        public final State<List<SettingItem>> functionItems = new State<>(new ArrayList<>());
        public final State<Boolean> connectedFlag = new State<>(false);
        public final State<String> deviceName = new State<>("");
        public final State<String> deviceAddress = new State<>("");
        public final State<String> firmwareVersion = new State<>("");
        public final State<Integer> batteryLevel = new State<>(100);
        public final State<Drawable> statusIcon =
                new State<>(ResourceUtils.getDrawable(R.drawable.icon_watch_disconnected));
    }

    // 点击事件代理类
    public final class DevicePageClickProxy {
        /**
         * Gives the layout's click bindings (BR.click) a handle to this fragment.
         */
        public final DevicePageFragment fragment = DevicePageFragment.this;
    }

}
