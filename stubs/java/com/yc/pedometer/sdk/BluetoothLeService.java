// Stand-in for the band SDK's BluetoothLeService (vendor AAR not available). The watch is not
// rebuilt: a run sets up a device with deviceName/deviceAddress, this service records every
// connect request and every byte array the app writes, and the run reports the link state with
// setConnectState() and the watch's answers with reportStatus()/reportResult(), and the records it
// synced with reportRecords() (stored in the band's tables, as the SDK stores them). The band is
// ready for the contacts as soon as it gets their count (37 FA n), so that answer comes at once.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import android.content.ContentValues;
import android.content.Context;

import app.bean.ResponseData;
import app.ble.DatabaseHolder;
import android.os.Handler;

import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.listener.OxygenRealListener;
import com.yc.pedometer.listener.RateCalibrationListener;
import com.yc.pedometer.listener.TemperatureListener;
import com.yc.pedometer.listener.TurnWristCalibrationListener;
import app.devicesdk.ResultCallback;
import app.devicesdk.UteSdkManager;

import java.util.ArrayList;
import java.util.List;

public class BluetoothLeService {
    /** The GATT link; there is none to a stand-in watch. */
    public static BluetoothGatt f1;
    private static BluetoothLeService instance;

    public final Object connectLock = new Object();
    public final Object syncLock = new Object();
    public boolean isConnectTimeOut;
    public boolean isSyncTimeOut;
    /** Told of every status and result the watch reports. */
    public ResultCallback callback;
    /** Told of every link state (BluetoothProfile.STATE_*). */
    public StateListener stateListener;

    /** Every byte array the app wrote, in order. */
    public final List<byte[]> written = new ArrayList<>();
    /** Every address the app asked to connect to, in order. */
    public final List<String> connectRequests = new ArrayList<>();
    public String deviceName;
    public String deviceAddress;
    private int state = BluetoothProfile.STATE_DISCONNECTED;

    /** The old adapter's listeners: a run calls them with the band's answers. */
    public ICallback iCallback;
    public RateCalibrationListener rateCalibrationListener;
    public TurnWristCalibrationListener turnWristCalibrationListener;
    public TemperatureListener temperatureListener;
    public OxygenRealListener oxygenListener;
    public OnlineDialListener onlineDialListener;
    /** Told of signal-strength reads; there is no radio, so readRssi only counts requests. */
    public Handler rssiHandler;
    public int rssiReads;

    public void setICallback(ICallback l) { iCallback = l; }

    public void setRateCalibrationListener(RateCalibrationListener l) { rateCalibrationListener = l; }

    public void setTurnWristCalibrationListener(TurnWristCalibrationListener l) { turnWristCalibrationListener = l; }

    public void setTemperatureListener(TemperatureListener l) { temperatureListener = l; }

    public void setOxygenListener(OxygenRealListener l) { oxygenListener = l; }

    public void setOnlineDialListener(OnlineDialListener l) { onlineDialListener = l; }

    public void setRssiHandler(Handler handler) { rssiHandler = handler; }

    public void readRssi() { rssiReads++; }

    public interface StateListener {
        void onStateChange(int state);
    }

    public static synchronized BluetoothLeService getInstance() {
        if (instance == null) instance = new BluetoothLeService();
        return instance;
    }

    public boolean connect(String address) {
        connectRequests.add(address);
        setConnectState(BluetoothProfile.STATE_CONNECTING);
        if (address != null && address.equalsIgnoreCase(deviceAddress)) {
            setConnectState(BluetoothProfile.STATE_CONNECTED);
        }
        return true;
    }

    public void disconnect() {
        setConnectState(BluetoothProfile.STATE_DISCONNECTED);
    }

    public boolean isConnected() {
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    /** Records the bytes and reports the write done (status 0); nothing is written while the link is down. */
    public boolean writeCharacteristic(byte[] value) {
        if (!isConnected()) return false;
        synchronized (written) {
            written.add(value);
        }
        reportStatus(0);
        if (value.length > 1 && value[0] == 0x37 && value[1] == (byte) 0xFA) reportStatus(UteSdkManager.STATUS_CONTACTS_COUNT);
        return true;
    }

    /** Reports a link state as the watch's link would, e.g. a drop. */
    public void setConnectState(int newState) {
        state = newState;
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            synchronized (connectLock) {
                isConnectTimeOut = false;
                connectLock.notifyAll();
            }
        }
        if (stateListener != null) stateListener.onStateChange(newState);
    }

    /** Reports a status code from the watch. */
    public void reportStatus(int status) {
        if (callback != null) callback.onStatus(status);
    }

    /** Stores rows the watch synced in the band's table, as the SDK does after decoding, and reports the result. */
    public void reportRecords(Context context, String table, ContentValues... rows) {
        for (ContentValues row : rows) DatabaseHolder.getInstance(context).database.insert(table, null, row);
        reportResult(0, rows.length, null);
    }

    /** Reports a result from the watch, as the band SDK hands it over after decoding. */
    public void reportResult(int status, int count, ResponseData data) {
        synchronized (syncLock) {
            isSyncTimeOut = false;
            syncLock.notifyAll();
        }
        if (callback != null) callback.onResult(status, count, data);
    }
}
