/*
 * LiveData observer shared by two fragments, with kind choosing which. Kind 0 loads an AI
 * watch-face image from a result URL; any other kind refreshes the device page from a connection
 * result and the saved device config.
 */
package app.ui.dial;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.AiDialInfo;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.AIWatchFaceFragment;
import com.evnenex.iot.fit.ui.devicepage.dial.WatchFaceImageTarget;
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.ui.page.BaseFragment;

public final class FragmentObserver implements Observer {

    public final int kind;

    public final BaseFragment fragment;

    public FragmentObserver(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = 0;
        switch (kind) {
            case 0:
                AIWatchFaceFragment fragment = (AIWatchFaceFragment) this.fragment;
                // Kind 0 expects the result data to be an AiDialInfo; its url is loaded as it is.
                DataResult dataResult = (DataResult) obj;
                String url = ((AiDialInfo) dataResult.getData()).url;
                // The bitmap is decoded at 368 by 448 pixels and delivered to
                // WatchFaceImageTarget, which receives the fragment.
                com.bumptech.glide.Glide.with(fragment.getContext())
                        .asBitmap().load(url).override(368, 448).into(new WatchFaceImageTarget(fragment));
                // 8 is View.GONE. No binding reads progressVisibility, so no view changes here.
                fragment.aiWatchFaceState.progressVisibility.set(8);
                return;
            default:
                // Any kind other than 0 expects a DevicePageFragment and a DataResult that holds a
                // Boolean.
                DevicePageFragment devicePageFragment = (DevicePageFragment) this.fragment;
                DataResult dataResult2 = (DataResult) obj;
                int defaultMode = DevicePageFragment.unusedIndex;
                devicePageFragment.getClass();
                // A true result also rebuilds the setting rows from the connection helper.
                if (((Boolean) dataResult2.getData()).booleanValue()) {
                    devicePageFragment.request.buildDeviceItems(devicePageFragment.connectionHelper);
                }
                // connectedFlag is set again two lines below from DeviceConfig.isHasBindDevice, so
                // the value it keeps is the bind state, not the observed result.
                devicePageFragment.state.connectedFlag.set(((Boolean) dataResult2.getData()).booleanValue());
                // Address, name, firmware version and battery level all come from the DeviceConfig
                // singleton, not from the observed value.
                DeviceConfig deviceConfig = DeviceConfig.getInstance();
                devicePageFragment.state.connectedFlag.set(deviceConfig.isHasBindDevice());
                devicePageFragment.state.deviceAddress.set(deviceConfig.getDeviceAddress());
                devicePageFragment.state.deviceName.set(deviceConfig.getDeviceName());
                devicePageFragment.state.firmwareVersion.set(deviceConfig.getDeviceVersion());
                int devicePower = deviceConfig.getDevicePower();
                devicePageFragment.state.batteryLevel.set(devicePower);
                // i becomes 1 only when the live connection state is READY; any other state,
                // including a bound device that is not ready, keeps the disconnected icon and
                // styles.
                if (devicePageFragment.globalRequest.deviceDelegate.getConnectStateMutableLiveData().getValue().state == ConnectionState.State.READY) {
                    i = 1;
                }
                devicePageFragment.state.statusIcon.set(com.blankj.utilcode.util.ResourceUtils.getDrawable(i != 0 ? R.drawable.icon_watch_connected : R.drawable.icon_watch_disconnected));
                devicePageFragment.updateItemStyles(i != 0);
                return;
        }
    }
}
