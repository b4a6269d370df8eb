/*
 * Turns a raw CommandBase reply into a typed result for a DataCallback. A reply with status zero
 * is parsed by the PacketListener and delivered through onSuccess. A non-zero status, or an error
 * passed in directly, goes to onError. With no callback, both results and errors are dropped.
 */
package app.bluetooth.events;

import app.ble.command.PacketDispatcher;
import app.protocol.BaseError;
import app.protocol.CommandBase;

import callbacks.DataCallback;
import callbacks.ErrorCallback;
import listener.PacketListener;

public class CommandResponseHandler<T> implements ErrorCallback {

    public final DataCallback<T> callback;
    public final PacketListener parser;

    public CommandResponseHandler(DataCallback callback, PacketListener parser) {
        this.callback = callback;
        this.parser = parser;
    }

    public final void handleResponse(CommandBase resp) {
        if (resp.status == 0) {
            // Resetting first means each reply is described from the parser's initial state rather
            // than from whatever an earlier reply left behind.
            this.parser.reset();
            T data = (T) this.parser.describe(resp);
            if (this.callback != null) {
                this.callback.onSuccess(data);
                return;
            }
            return;
        }

        // For example, status 3 gives the message "status = 3", which is wrapped together with
        // code 12296 and the raw status.
        String message = new StringBuilder("status = ").append(resp.status).toString();
        BaseError detailed = PacketDispatcher.newDetailedResult(12296, resp.status, message);
        handleError(detailed);
    }

    public final void handleError(BaseError error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }

}
