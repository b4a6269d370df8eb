/*
 * Every event method has an empty body, so any event a subclass does not override is silently
 * dropped. All events except onWatchSystemInit carry the BluetoothDevice they concern; that one
 * reports only an int code.
 */
package m5;

import android.bluetooth.BluetoothDevice;

import protocol.packet.BaseError;
import protocol.packet.CommandBase;

/** Receiver of the RCSP stack's device events; subclasses override the events they take. */
public abstract class RcspErrorReceiver {
    public void onBigDataError(BluetoothDevice device, BaseError error) {
    }

    public void onExternalFlashMsg(BluetoothDevice device, config.ExtendedConfig config) {
    }

    public void onRcspCommand(BluetoothDevice device, CommandBase command) {
    }

    public void onRcspDataCmd(BluetoothDevice device, CommandBase command) {
    }

    public void onRcspError(BluetoothDevice device, BaseError error) {
    }

    public void onResourceUpdateUnfinished(BluetoothDevice device) {
    }

    public void onWatchSystemInit(int code) {
    }
}
