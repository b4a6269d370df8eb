/*
 * Wraps an Android BluetoothAdapter in a final holder whose public adapter field stays
 * reassignable.
 */
package app.ble.command;

import android.bluetooth.BluetoothAdapter;

/**
 * 持有蓝牙适配器的句柄类
 *
 */
public final class BluetoothHolder {
    public BluetoothAdapter adapter;


    /**
     * 通过安卓原生蓝牙适配组成的构建函数
     */
    public BluetoothHolder(final BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

}
