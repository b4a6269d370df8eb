/*
 * Bundles callbacks chosen by kind. onClick opens the heart-rate screen for kind 6 and reminder
 * settings for any other kind, and invoke cancels an OTA on the given listener. accept handles
 * sync errors and custom watch-face lists, and several of its branches only read state.
 */
package app.devicesync;

import app.bluetooth.events.A2dpCallback;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.ui.datapage.heart.HeartActivity;
import com.evnenex.iot.fit.ui.devicepage.dial.AIWatchFaceFragment;
import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingActivity;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import status.DeviceInfoData;
import io.reactivex.functions.Consumer;
import ota.OtaListener;
import app.watch.settings.DataItem;
import app.watch.settings.SettingItem;
import app.state.DeviceSdk;

import java.util.List;

public final class SettingsActionHandler implements Consumer, DataItem.OnDataClickListener, SettingItem.OnFunctionClickListener, A2dpCallback {

    public final int kind;

    public SettingsActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((OtaListener) listener).onCancelOTA();
    }

    @Override
    public void onClick() {
        switch (kind) {
            case 6:
                com.blankj.utilcode.util.ActivityUtils.startActivity(HeartActivity.class);
                break;
            default:
                com.blankj.utilcode.util.ActivityUtils.startActivity(RemindSettingActivity.class);
                break;
        }
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            // Unlike the other error kinds, kind 0 also ends the sync state: it clears syncing on
            // the shared default DeviceInfoData and posts it, so observers see that syncing
            // stopped.
            case 0:
                ((Throwable) o).printStackTrace();
                DeviceInfoData copy = DeviceSdk.deviceInfoDefault;
                copy.syncing = false;
                DeviceSdk.deviceInfoLiveData.postValue(copy);
                break;
            case 1:
                ((Throwable) o).printStackTrace();
                break;
            case 2: {
                boolean flag = UteAtbSdkManager.isDisabled;
                break;
            }
            case 3: {
                boolean flag = UteAtbSdkManager.isDisabled;
                break;
            }
            case 4:
                break;
            case 5:
                // The list is stored only when it is non-empty, so an empty reply keeps whatever
                // watch-face info was saved before.
                List list = (List) o;
                int page = AIWatchFaceFragment.currentPage;
                LogUtils.d("watchFaceCustomInfoList.size() = " + list.size());
                if (list.size() > 0) {
                    SPUtil.getInstance().setWatchFaceCustomInfo(list);
                }
                break;
            case 8:
                Throwable e = (Throwable) o;
                break;
            // Kinds 2, 3, 4 and 8 above, and every kind that lands here such as 6 or 7, change no
            // state.
            default:
                int state = WatchTransferDialog.transferState;
                break;
        }
    }
}
