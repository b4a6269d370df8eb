/*
 * Adapts a LogcatCommand for the request layer; getCode always returns 0.
 */
package app.bluetooth;

import command.LogcatCommand;
import request.ResultConverter;

public final class LogcatResultConverter implements ResultConverter<LogcatCommand.Result, LogcatCommand> {
    @Override
    public final int getCode(LogcatCommand request) {
        return 0;
    }

    @Override
    public final LogcatCommand.Result getResult(LogcatCommand request) {
        // A null or nonzero-status command yields null, which LogcatCallback.onSuccess reports as
        // error 12289.
        return request != null && request.status == 0 ? request.response : null;
    }
}
