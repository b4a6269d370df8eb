/*
 * One Runnable whose stored kind selects a deferred action: 0 connects the RingSdkManager to its
 * stored MAC, 1 sends the mood request code through the band command sender, 2 calls
 * MaterialTimePicker.c on a picker, and any other value reports a start to a DateKeys listener.
 */
package app.misc;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.yc.pedometer.utils.MoodCommandUtil;

import app.ble.BandCommandSender;
import app.devicesdk.DeviceConnector;
import app.payload.Payload;
import app.payload.ValuePayload;
import app.transfer2.DateKeys;

/**
 * Runnable shared by several callers; {@code kind} selects which action {@link #run()} performs.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Its real type must match kind, since each case casts it without checking.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RingSdkManager ringSdkManager = (RingSdkManager) this.target;
                String deviceMac = ringSdkManager.deviceMac;
                // The same MAC is passed as both arguments.
                ringSdkManager.connect(deviceMac, deviceMac);
                return;
            case 1:
                // Reaches the sender through the mood request's outer connector, then uses the
                // sender's appContext to fetch the request code.
                BandCommandSender bandCommandSender = ((DeviceConnector.MoodRequest) this.target).outer.context;
                bandCommandSender.sendMoodRequestCode(
                        MoodCommandUtil.getInstance(bandCommandSender.appContext).getMoodComandRequestCode());
                return;
            case 2:
                MaterialTimePicker.c((MaterialTimePicker) this.target);
                return;
            default:
                DateKeys dateKeys = (DateKeys) this.target;
                // With no listener set nothing happens; otherwise onStart gets the payload's value
                // only for a ValuePayload, and null for a missing or other payload.
                if (dateKeys.listener != null) {
                    Payload payload = dateKeys.payload;
                    dateKeys.listener.onStart((payload == null || !(payload instanceof ValuePayload)) ? null : ((ValuePayload) payload).value);
                    return;
                }
                return;
        }
    }
}
