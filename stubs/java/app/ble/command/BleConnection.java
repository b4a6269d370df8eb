// Stand-in for the vendor SDK's write side of the watch link (vendor AAR not available): every
// frame the app writes goes to the UteBleClient stand-in, which records it.
package app.ble.command;

import com.yc.nadalsdk.ble.open.UteBleClient;

public class BleConnection {
    private static final BleConnection INSTANCE = new BleConnection();

    public static BleConnection getInstance() {
        return INSTANCE;
    }

    public void write(byte[] data) {
        UteBleClient client = UteBleClient.getUteBleClient();
        if (client != null) client.write(data);
    }
}
