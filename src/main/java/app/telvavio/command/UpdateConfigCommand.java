/*
 * Command 0xE4 has no input of its own and is sent with a fresh, empty BaseParameter; an
 * UpdateConfigResponse answers it.
 */
package app.telvavio.command;

import app.protocol.BaseParameter;
import app.protocol.ParamCommand;
import app.telvavio.response.UpdateConfigResponse;

public final class UpdateConfigCommand extends ParamCommand<BaseParameter, UpdateConfigResponse> {
    public UpdateConfigCommand() {
        super(0xE4, UpdateConfigCommand.class.getSimpleName(), new BaseParameter());
    }
}
