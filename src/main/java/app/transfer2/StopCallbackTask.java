/*
 * Runnable that reports the end of a transfer with a result code. It first tells the progress
 * listener to stop, then resolves the result listener if the current task is a TransferDone. Each
 * listener is cleared after it is notified, so it is notified at most once until it is set again.
 */
package app.transfer2;

import app.ble.dispatch.ErrorMessages;

import app.callback2.ProgressListener;

import app.transfer.task.TransferDone;
import app.transfer.task.TransferTask;

import app.callback.ResultListener;

import protocol.packet.BaseError;

import bt.util.PrefixedLog;

public final class StopCallbackTask implements Runnable {

    public final FileTransfer owner;
    public final int result;

    public StopCallbackTask(FileTransfer owner, int result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        PrefixedLog.warn(owner.tag, "-callbackProgressStop- result = " + result);
        ProgressListener listener = owner.progressListener;
        if (listener != null) {
            listener.onStop(result);
            owner.progressListener = null;
        }
        TransferTask transfer = owner.transferTask;
        // For any other task type, resultListener is left untouched and stays registered.
        if (transfer instanceof TransferDone) {
            ResultListener resultListener = owner.resultListener;
            if (resultListener != null) {
                // Result 0 counts as success and passes the TransferDone data on. Any other code
                // becomes a BaseError carrying the text from ErrorMessages for that code.
                if (result == 0) {
                    resultListener.onSuccess(((TransferDone) transfer).data);
                } else {
                    String msg = ErrorMessages.getMessage(result);
                    resultListener.onFailed(new BaseError(result, msg));
                }
                owner.resultListener = null;
            }
        }
    }
}
