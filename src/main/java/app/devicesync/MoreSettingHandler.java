/*
 * Groups three callbacks: onClick always opens the more-settings screen, perform runs the Task it
 * is given, and accept, as an RxJava Consumer, branches on kind.
 */
package app.devicesync;

import actions.ItemAction;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;
import io.reactivex.functions.Consumer;
import app.watch.settings.SettingItem;
import tasks.Task;

public final class MoreSettingHandler implements Consumer, SettingItem.OnFunctionClickListener, ItemAction {

    public final int kind;

    public MoreSettingHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
        com.blankj.utilcode.util.ActivityUtils.startActivity(MoreSettingActivity.class);
    }

    /**
     * Any argument that is not a Task throws ClassCastException.
     */
    @Override
    public void perform(Object task) {
        ((Task) task).execute();
    }

    @Override
    public void accept(Object o) {
        // Kinds 0 and 1 print a Throwable, kind 2 only reads a static flag, and any other kind
        // saves the Integer it receives as the StressTestPeriod in DeviceConfig.
        switch (kind) {
            case 0:
                ((Throwable) o).printStackTrace();
                break;
            case 1:
                ((Throwable) o).printStackTrace();
                break;
            case 2:
                boolean flag = UteAtbSdkManager.isDisabled;
                break;
            default:
                Integer stressInterval = (Integer) o;
                DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.StressTestPeriod, stressInterval);
                break;
        }
    }
}
