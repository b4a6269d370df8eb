/*
 * Turns a finished OTA-listener command into a result on the shared LogcatReader. An error, or any
 * nonzero mode, fails the reader. Mode 0 completes it at 100% and tears down its callback, RCSP
 * registration and pending handler messages.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import command.LogcatCommand;
import listener.OtaListener;
import rcsp.RcspCommand;
import rcsp.RcspError;

public final class CrcCallback implements OtaListener {

    public final LogcatReader reader;
    /**
     * Chooses the onComplete branch: 0 completes the read, and any other value reports a CRC
     * mismatch with code 12544.
     */
    public final int mode;
    /**
     * Both CRC values are used only to build the 12544 failure message.
     */
    public final short firmwareCrc;
    public final short dataCrc;


    public CrcCallback(LogcatReader logcatReader, int mode, short firmwareCrc, short dataCrc) {
        this.reader = logcatReader;
        this.mode = mode;
        this.firmwareCrc = firmwareCrc;
        this.dataCrc = dataCrc;
    }

    @Override
    public final void onError(BluetoothDevice bluetoothDevice, RcspError error) {
        reader.fail(error.code, error.message);
    }

    @Override
    public final void onComplete(BluetoothDevice bluetoothDevice, RcspCommand command) {

        // The cast throws ClassCastException when the command is not a LogcatCommand.
        LogcatCommand logcatCommand = (LogcatCommand) command;
        if (mode == 0) {

            reader.reportProgress(100);
            reader.finish();
            reader.callback = null;
            reader.rcspClient.unregisterOnRcspCallback(reader.rcspCallback);
            // Passing null removes every pending callback and message, including the 4118 wait
            // timeout that LogcatCallback schedules, so a late timeout cannot fail a finished
            // read.
            reader.handler.removeCallbacksAndMessages(null);
        } else {
            reader.fail(12544, "Check data crc error. firmware crc = " + firmwareCrc + ", data crc = " + dataCrc);
        }
    }
}
