// Stand-in for the vendor SDK's UteBleClient (vendor AAR not available). The watch is not rebuilt:
// this client records what the app asks of it (connect/disconnect addresses, written bytes) and a
// test or run reports the connection state with setConnectState(); the watch's replies, given to
// receive(), go in through the app's own com.yc.nadalsdk.test.BleReturnDataTest into its packet dispatcher.
package com.yc.nadalsdk.ble.open;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.UteListenerManager;

import com.yc.nadalsdk.test.BleReturnDataTest;

import app.ble.command.BleConnectionImpl;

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
    public void receive(byte[] frame) { BleReturnDataTest.getInstance().testBleReturnData(frame); }

    /** Reports a connection state (BluetoothProfile.STATE_*) as the watch's link would. */
    public void setConnectState(int newState) {
        state = newState;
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
