/*
 * Command 0xE3 has no input of its own and is sent with a fresh, empty BaseParameter; an
 * UpdateStatusResponse answers it.
 */
package app.telvavio.command;

import app.protocol.BaseParameter;
import app.protocol.ParamCommand;
import app.telvavio.response.UpdateStatusResponse;

public final class UpdateStatusCommand extends ParamCommand<BaseParameter, UpdateStatusResponse> {
    public UpdateStatusCommand() {
        super(0xE3, UpdateStatusCommand.class.getSimpleName(), new BaseParameter());
    }
}
