// Stand-in for the vendor SDK's device helper (vendor AAR not available): the watch the
// UteBleClient stand-in is set up as.
package app.ble.command;

import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleDevice;

public class BleDeviceHelper {
    public static UteBleDevice getDevice() {
        UteBleClient client = UteBleClient.getUteBleClient();
        return new UteBleDevice(client.getDeviceName(), client.getDeviceAddress());
    }
}
