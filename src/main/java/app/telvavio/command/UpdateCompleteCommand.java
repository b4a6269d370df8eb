/*
 * Command 0xE6 takes no input, so it sends a fresh, empty BaseParameter; the answer is an
 * UpdateCompleteResponse.
 */
package app.telvavio.command;

import app.protocol.BaseParameter;
import app.protocol.ParamCommand;
import app.telvavio.response.UpdateCompleteResponse;

public final class UpdateCompleteCommand extends ParamCommand<BaseParameter, UpdateCompleteResponse> {
    public UpdateCompleteCommand() {
        super(0xE6, UpdateCompleteCommand.class.getSimpleName(), new BaseParameter());
    }
}
