/*
 * Runs a wait on the service's connectLock for 35000 ms after raising isConnectTimeOut. If the
 * flag is still set when the wait ends and a callback is present, it reports status code 101 to
 * UteSdkManager. Code that clears the flag and notifies the lock before then prevents the report.
 */
package app.ble;

import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.utils.LogUtils;

import app.devicesdk.UteSdkManager;

public final class ConnectTimeoutTask implements Runnable {

    public final BluetoothLeService service;
    public final int timeoutMillis;
    public final int type;

    public ConnectTimeoutTask(BluetoothLeService service) {
        this.service = service;
        // 5000 * 7 = 35000 ms, and type 101 is the status code passed to handleStatusCode on
        // timeout.
        this.timeoutMillis = 5000 * 7;
        this.type = 101;
    }

    @Override
    public void run() {
        LogUtils.d("设置超时连接等待时间 =" + timeoutMillis + ",type =" + type);

        synchronized (service.connectLock) {
            try {
                // The flag is set while the lock is held, so a notifier on the same lock can only
                // clear it after wait releases the lock, and the clear cannot be lost.
                service.isConnectTimeOut = true;
                service.connectLock.wait(timeoutMillis);
                LogUtils.d("连接等待完成 isConnectTimeOut = " + service.isConnectTimeOut + ",type =" + type);
                if (service.callback != null && service.isConnectTimeOut) {
                    ((UteSdkManager) service.callback).handleStatusCode(type, true);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
