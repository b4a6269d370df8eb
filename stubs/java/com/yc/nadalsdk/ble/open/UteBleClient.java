// Stand-in for the vendor SDK's UteBleClient (vendor AAR not available). The watch is not rebuilt:
// this client records what the app asks of it (connect/disconnect addresses, written bytes) and a
// test or run reports the connection state with setConnectState(); the watch's replies, given to
// receive(), go in through the app's own com.yc.nadalsdk.test.BleReturnDataTest into its packet dispatcher.
// As it connects, the watch's screen and photo-face widget positions go into the SDK's store (SPUtil);
// once it has answered the app's photo-face setting it asks for the image, as the SDK's notices do.
package com.yc.nadalsdk.ble.open;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.evnenex.devices.enums.DeviceModelEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import com.yc.nadalsdk.test.BleReturnDataTest;

import app.ble.command.BleConnectionImpl;
import app.ble.dispatch.ImageWatchFaceState;

import java.util.ArrayList;
import java.util.List;

public class UteBleClient {
    private static UteBleClient client;
    private static Context context;
    /** Every byte array the app wrote to the watch, in order. */
    public final List<byte[]> written = new ArrayList<>();
    /** Every address the app asked to connect to, in order. */
    public final List<String> connectRequests = new ArrayList<>();
    /** The app's connection (app.ble.command.BleConnectionImpl), created with the client. */
    public UteBleConnection connection;
    /** Told of every state given to setConnectState. */
    public BleConnectStateListener stateListener;
    private int state = BluetoothProfile.STATE_DISCONNECTED;
    private String deviceAddress;
    private String deviceName;
    private boolean supportUserIdPair;

    public static UteBleClient initialize(Context ctx) {
        context = ctx.getApplicationContext();
        if (client == null) {
            client = new UteBleClient();
            client.connection = BleConnectionImpl.getInstance(context);
            // States go where the app's connection sends its listeners: UteListenerManager.
            client.stateListener = UteListenerManager.getInstance();
        }
        return client;
    }

    public static UteBleClient getUteBleClient() { return client; }

    public static Context getContext() { return context; }

    public UteBleConnection getUteBleConnection() { return connection; }

    public void setSupportUserIdPair(boolean support) { supportUserIdPair = support; }

    public boolean connect(String address) {
        connectRequests.add(address);
        deviceAddress = address;
        setConnectState(BluetoothProfile.STATE_CONNECTING);
        return true;
    }

    public void disconnect() { setConnectState(BluetoothProfile.STATE_DISCONNECTED); }

    public void write(byte[] data) {
        synchronized (written) {
            written.add(data);
        }
    }

    /** A frame the watch notifies, as a run or test gives it: the app's packet dispatcher routes it. */
    public void receive(byte[] frame) {
        BleReturnDataTest.getInstance().testBleReturnData(frame);
        askForImage(frame);
    }

    /** After its answer (0xFD) to the photo-face setting (0xAB06), the watch asks for the last image listed there, the one just added. */
    private void askForImage(byte[] frame) {
        if (frame.length != 6 || frame[2] != (byte) 0xAB || frame[3] != 6 || frame[4] != (byte) 0xFD) return;
        List<ImageWatchFaceConfig.ImageInfoConfig> images = ImageWatchFaceState.getInstance().imageConfig.getImageInfoConfigList();
        if (!images.isEmpty()) {
            UteListenerManager.getInstance().onNotify(new Notify(NotifyType.FILE_UPLOAD_REQUIRED, new SingleFileRequired(images.get(images.size() - 1).getIndex())));
        }
    }

    /** The watch's screen (by the name set for it: a Lark Pro 356 x 400, the others 368 x 448; corner 20) and its photo face's two widget positions, as the SDK stores them. */
    private void reportWatchFace() {
        boolean larkPro = deviceName != null && deviceName.startsWith(DeviceModelEnum.WATCH_LARK_PRO.modelName);
        SPUtil.getInstance().setWatchFaceParams(new WatchFaceParams(larkPro ? 356 : 368, larkPro ? 400 : 448, 1, 20));
        SPUtil.getInstance().setWatchFaceCustomInfo(new Gson().fromJson("[{\"type\":1,\"position\":[{\"widgetPosition\":1},{\"widgetPosition\":2}]}]",
                new TypeToken<List<com.yc.nadalsdk.watchface.bean.WatchFaceCustomInfo>>() {}.getType()));
    }

    /** Reports a connection state (BluetoothProfile.STATE_*) as the watch's link would. */
    public void setConnectState(int newState) {
        state = newState;
        if (newState == BluetoothProfile.STATE_CONNECTED) reportWatchFace();
        if (stateListener != null) stateListener.onConnecteStateChange(newState);
    }

    public void setDeviceName(String name) { deviceName = name; }

    public boolean isConnected() { return state == BluetoothProfile.STATE_CONNECTED; }

    public boolean isConnected(String address) { return isConnected() && address != null && address.equals(deviceAddress); }

    public boolean isConnectedGatt() { return isConnected(); }

    /** There is no GATT link to a stand-in watch. */
    public BluetoothGatt getBluetoothGatt() { return null; }

    public String getDeviceAddress() { return deviceAddress; }

    public String getDeviceName() { return deviceName; }
}
