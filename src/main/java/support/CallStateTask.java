/*
 * Logs the call state under the service's tag. Then, only when a device is bound, it sends message
 * type 24 with empty text fields through the SDK looked up by the bound device's name.
 */
package support;

import com.blankj.utilcode.util.LogUtils;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.ui.devicepage.message.NotificationCollectorService;

import app.state.BleScanManager;

/** A call was answered or ended: clears the ringing call on the watch (message type 24). */
public final class CallStateTask implements Runnable {
    public final NotificationCollectorService service;
    public final String state;

    public CallStateTask(NotificationCollectorService service, String state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public void run() {
        LogUtils.e("NotificationCollectorService", state);
        DeviceConfig config = DeviceConfig.getInstance();
        // With no bound device nothing is sent, but the log line above is written either way.
        if (config.isHasBindDevice()) {
            BleScanManager.Holder.INSTANCE.getSdkForName(config.getDeviceName()).sendMessage("", 24, "", "");
        }
    }
}
