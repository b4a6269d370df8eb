/*
 * Runs one of several deferred result callbacks, picked by kind, with an untyped receiver and
 * argument that run casts to the types that kind expects. Depending on kind, it advances an
 * RcspAuth step, passes raw bytes to a data callback, reports a fixed error result, checks and
 * stores one chunk of a firmware write response, or forwards a parsed command to a listener. For
 * the write response, the response offset must match the offset stored in the shared
 * OtaWriter.Progress, and then progress, the running CRC, the output stream and a 20-second
 * delayed handler message are updated in order.
 */
package app.bluetooth.task;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.impl.RcspAuth;
import com.jieli.jl_rcsp.util.CryptoUtil;

import app.ble.command.PacketDispatcher;

import g4.DataCallback;
import g4.ErrorCallback;

import i6.OtaWriter;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.protocol.LddPacketFlowHandler;

import l5.OtaListener;

import n5.ResponseHolder;

import protocol.packet.CommandBase;

import q6.LogFormat;

import r4.ConnectHolder;

import app.bluetooth.events.CommandResponseHandler;
import app.bluetooth.events.RequestManager;

import app.lansanix.task.MountTask;

/**
 * Deferred result callback; {@code kind} selects which one runs.
 */
public final class ResultTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Unlike DeviceTask, kind is the first constructor argument here, not the last.
     */
    public ResultTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RcspAuth.a((RcspAuth) this.receiver, (BluetoothDevice) this.argument);
                return;
            case 1:
                ConnectHolder connectHolder = (ConnectHolder) this.receiver;
                byte[] bytes = (byte[]) this.argument;
                DataCallback dataCallback = connectHolder.dataCallback;
                // If no data callback is set, the bytes are dropped without notice.
                if (dataCallback != null) {
                    dataCallback.onSuccess(bytes);
                    return;
                }
                return;
            case 2:
                RequestManager.ErrorHolder errorHolder = (RequestManager.ErrorHolder) this.receiver;
                ErrorCallback errorCallback = (ErrorCallback) this.argument;
                // One result object is built and sent both to the optional error callback and to
                // the owner's event callback, which gets it even when errorCallback is null.
                LddPacketFlowHandler error = PacketDispatcher.newResult(12295);
                if (errorCallback != null) {
                    int unused = RequestManager.ErrorHolder.state;
                    ((CommandResponseHandler) errorCallback).onError(error);
                }
                errorHolder.this$0.eventCallback.errorEventCallback(error);
                return;
            case 3:
                OtaWriter.OtaWriteHandler otaWriteHandler = (OtaWriter.OtaWriteHandler) this.receiver;
                byte[] response = (byte[]) this.argument;
                OtaWriter otaWriter = otaWriteHandler.this$0;
                // Responses that arrive after running is cleared, or that are shorter than the
                // 4-byte offset, are ignored, and message 4386 stays queued.
                if (otaWriter.running && response != null && response.length >= 4) {
                    otaWriter.handler.removeMessages(4386);
                    ByteBuffer wrap = ByteBuffer.wrap(response);
                    // ByteBuffer reads big-endian by default, so the first four bytes are the
                    // offset the firmware says this chunk starts at.
                    int returnedOffset = wrap.getInt();
                    OtaWriter.Progress progress = otaWriter.progress;
                    int sentOffset = progress.offset;
                    if (sentOffset != returnedOffset) {
                        otaWriter.onError(1, LogFormat.format("Offset does not match. sdk count offset = %d, firmware return offset = %d.", Integer.valueOf(sentOffset), Integer.valueOf(returnedOffset)));
                        return;
                    }
                    // With sentOffset 512 and total 2048, the percent is 25. Integer truncation
                    // means that small steps often leave it unchanged.
                    int percent = (int) ((((float) sentOffset) * 1.0f) / ((float) progress.total) * 100.0f);
                    if (progress.percent != percent) {
                        progress.percent = percent;
                        otaWriter.handler.post(new MountTask(percent, 1, otaWriter));
                    }
                    byte[] chunk;
                    // When checkCrc is on, two more bytes hold the firmware's CRC. The local CRC
                    // runs over every chunk received so far, not just this one.
                    if (otaWriter.checkCrc) {
                        short returnedCrc = wrap.getShort();
                        chunk = new byte[wrap.remaining()];
                        wrap.get(chunk);
                        OtaWriter.Progress progress2 = otaWriter.progress;
                        progress2.crc = CryptoUtil.a(chunk, progress2.crc);
                        short localCrc = otaWriter.progress.crc;
                        if (returnedCrc != localCrc) {
                            otaWriter.onError(2, LogFormat.format("CRC error. data crc = %x, firmware return crc = %x", Short.valueOf(localCrc), Short.valueOf(returnedCrc)));
                            return;
                        }
                    } else {
                        chunk = new byte[wrap.remaining()];
                        wrap.get(chunk);
                    }
                    try {
                        otaWriter.output.write(chunk);
                        // The next expected offset is the start plus the bytes written, for
                        // example 512 + 256 = 768.
                        otaWriter.progress.offset = chunk.length + returnedOffset;
                        // The message is removed on every accepted response and queued again here,
                        // so it fires only after 20 seconds with no valid response.
                        otaWriter.handler.sendEmptyMessageDelayed(4386, 20000);
                    } catch (IOException e) {
                        e.printStackTrace();
                        otaWriter.onError(1, "IO exception : " + e.getMessage());
                    }
                    ((Buffer) wrap).rewind();
                    return;
                }
                return;
            case 4:
                throw new NullPointerException();
            default:
                // Every kind above 4 lands here, and the command is dropped if no listener is set.
                ResponseHolder responseHolder = (ResponseHolder) this.receiver;
                CommandBase commandBase = (CommandBase) this.argument;
                OtaListener otaListener = responseHolder.listener;
                if (otaListener != null) {
                    otaListener.onCommand(responseHolder.device, commandBase);
                    return;
                }
                return;
        }
    }
}
