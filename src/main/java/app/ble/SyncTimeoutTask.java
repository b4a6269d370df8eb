/*
 * Sets isSyncTimeOut and waits on the service's syncLock for a caller-given time. It reports the
 * given type to UteSdkManager only if the flag is still set afterward and a callback exists. Code
 * that clears the flag and notifies syncLock first prevents the report.
 */
package app.ble;

import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.utils.LogUtils;

import app.devicesdk.UteSdkManager;

public final class SyncTimeoutTask implements Runnable {

    public final BluetoothLeService service;
    public final int timeoutMillis;
    public final int type;

    /**
     * timeoutMillis goes straight to Object.wait. A value of 0 waits until notified, and a
     * negative value makes wait throw IllegalArgumentException.
     */
    public SyncTimeoutTask(BluetoothLeService service, int timeoutMillis, int type) {
        this.service = service;
        this.timeoutMillis = timeoutMillis;
        this.type = type;
    }

    @Override
    public void run() {
        LogUtils.d("设置超时同步数据等待时间 =" + timeoutMillis + ",type =" + type);

        synchronized (service.syncLock) {
            try {
                service.isSyncTimeOut = true;
                service.syncLock.wait(timeoutMillis);
                LogUtils.d("同步数据等待完成 isSyncTimeOut = " + service.isSyncTimeOut + ",type =" + type);
                if (service.callback != null && service.isSyncTimeOut) {
                    ((UteSdkManager) service.callback).handleStatusCode(type, true);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
