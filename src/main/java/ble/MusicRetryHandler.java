package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.log.LogUtils;

import bleuuid.BleUuids;

import java.util.UUID;

/**
 * 设备忙时延时 40ms 重试发送的 Handler
 */
public final class MusicRetryHandler extends Handler {
    public final BleConnection connection;

    public MusicRetryHandler(BleConnection connection, Looper looper) {
        super(looper);
        this.connection = connection;
    }

    /**
     * Handles two message kinds whose obj is a byte array: what 2 passes it to
     * connection.sendData, and what 3 writes it directly to a GATT characteristic; any other what
     * is ignored.
     */
    @Override
    public final void handleMessage(Message msg) {
        byte[] data;
        if (msg.what == 2) {
            // While the shared BusyWaiter flag is set, the payload is not sent but requeued, so it
            // is retried every 40 ms until the flag clears.
            if (!BusyWaiter.getInstance().busy) {
                connection.sendData((byte[]) msg.obj);
                return;
            }
            LogUtils.i("设备忙，等40ms");
            // A fresh Message is built because Android recycles msg once handleMessage returns,
            // and a Message still in use cannot be sent again.
            Message message = new Message();
            message.what = 2;
            message.obj = msg.obj;
            connection.handler.sendMessageDelayed(message, 40L);
        } else if (msg.what == 3) {
            if (!BusyWaiter.getInstance().busy) {
                data = (byte[]) msg.obj;
                // Each guard silently drops the payload: no GATT, the link check matching useGatt
                // fails, or the service is absent.
                if (connection.gatt == null) {
                    return;
                }
                if (connection.useGatt && !UteBleClient.getUteBleClient().isConnectedGatt()) {
                    return;
                }
                if (!connection.useGatt && !UteBleClient.getUteBleClient().isConnected()) {
                    return;
                }
                BluetoothGatt gatt = connection.gatt;
                UUID serviceUuid = BleUuids.SERVICE_UUID;
                BluetoothGattService service = gatt.getService(UUID.fromString("0000ae00-0000-1000-8000-00805F9B34FB"));
                if (service == null) {
                    return;
                }
                BluetoothGattCharacteristic charMusicSend = service.getCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"));
                // A second busy check; if it reports busy the data is dropped, not requeued like
                // the flag case above.
                boolean isBusy = connection.busyWaiter.waitWhileBusy();
                LogUtils.i("APK--->BLEJL isBusy = " + isBusy);
                if (isBusy) {
                    LogUtils.i("APK--->BLEJK = 没发 ");
                    return;
                }
                charMusicSend.setValue(data);
                boolean writeResult = connection.writeCharacteristic(charMusicSend);
                // A failed write is retried exactly once after a 20 ms pause; that second result
                // is only logged.
                if (!writeResult) {
                    SystemClock.sleep(20L);
                    boolean retryResult = connection.writeCharacteristic(charMusicSend);
                    LogUtils.i("APK--->BLEJL 写不成功，延时 20ms 重新写 isWrite2 =" + retryResult);
                }
            } else {
                // Same 40 ms requeue as for what 2, keeping what 3 so the payload returns to the
                // direct-write path.
                LogUtils.i("设备忙，等40ms");
                Message message = new Message();
                message.what = 3;
                message.obj = msg.obj;
                connection.handler.sendMessageDelayed(message, 40L);
            }
        }
    }
}
