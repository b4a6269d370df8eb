/*
 * Receives the logcat-info result for a LogcatReader. Failures and null results fail the reader. A
 * positive file size stores the info and arms a 12-second wait timeout that DeviceMessageHandler
 * handles. A zero or negative size completes the read at once.
 */
package app.bluetooth;

import command.LogcatCommand;
import dispatch.DispatchErrors;
import bt.util.PrefixedLog;
import rcsp.RcspError;
import request.RequestCallback;

public final class LogcatCallback implements RequestCallback {

    public final LogcatReader reader;

    public LogcatCallback(LogcatReader logcatReader) {
        reader = logcatReader;
    }

    @Override
    public final void onFailed(RcspError error) {
        reader.fail(error.code, error.message);
    }

    @Override
    public final void onSuccess(Object data) {

        LogcatCommand.Result result = (LogcatCommand.Result) data;
        if (result == null) {
            // When the result comes through LogcatResultConverter, null also covers a command with
            // nonzero status.
            reader.fail( 12289, DispatchErrors.message(12289));
            return;
        }

        reader.logcatInfo = result;
        if (reader.logcatInfo.fileSize > 0) {
            // Clearing any earlier 4118 first leaves one timeout queued, which fires 12000 ms
            // later unless the handler's messages are removed.
            reader.handler.removeMessages(4118);
            reader.handler.sendEmptyMessageDelayed(4118, 12000);
        } else {
            PrefixedLog.info(reader.tag, "startReadLogcat : Device has no abnormal information. file size = " + reader.logcatInfo.fileSize);


            reader.reportProgress(100);
            reader.finish();
            reader.callback = null;
            reader.rcspClient.unregisterOnRcspCallback(reader.rcspCallback);
            reader.handler.removeCallbacksAndMessages(null);

        }
    }
}
