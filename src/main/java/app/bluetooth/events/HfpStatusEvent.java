/*
 * Stores a device and its profile state when built and, when invoked with a listener, replays them
 * as an onHfpStatus call on it. The argument must be an A2dpProfileListener, or the cast throws.
 */
package app.bluetooth.events;

import android.bluetooth.BluetoothDevice;

import callbacks.A2dpProfileListener;

public final class HfpStatusEvent implements A2dpCallback {

    public final BluetoothDevice device;
    public final int profileState;

    public HfpStatusEvent(BluetoothDevice device, int profileState) {
        this.device = device;
        this.profileState = profileState;
    }

    @Override
    public final void invoke(Object obj) {
        BluetoothDevice device = this.device;
        int profileState = this.profileState;
        ((A2dpProfileListener) obj).onHfpStatus(device, profileState);
    }

}
