/*
 * Runs one of two deferred callbacks that involve a Bluetooth device, picked by kind. The receiver
 * and argument are stored untyped and cast only in run, so the kind given to the constructor must
 * match their real types or run fails with a ClassCastException.
 */
package app.bluetooth.task;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.impl.RcspAuth;

import app.transfer.OtaCommander;

import l5.OtaListener;

import protocol.packet.BaseError;

/**
 * Deferred callback that involves a Bluetooth device; {@code kind} selects which one runs.
 */
public final class DeviceTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final BluetoothDevice device;
    public final Object argument;

    public DeviceTask(Object receiver, BluetoothDevice device, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.device = device;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 runs an RcspAuth step, and every other value reports a BaseError to an
        // OtaListener.
        switch (this.kind) {
            case 0:
                RcspAuth.b((RcspAuth) this.receiver, this.device, (RcspAuth.b_2) this.argument);
                return;
            default:
                OtaCommander.notifyError((OtaListener) this.receiver, this.device, (BaseError) this.argument);
                return;
        }
    }
}
