/*
 * Parameter command 0xE2 that sends an InquireUpdateParam; its answer becomes an
 * InquireUpdateResponse carrying a status.
 */
package app.telvavio.command;

import app.protocol.ParamCommand;
import app.telvavio.response.InquireUpdateResponse;
import protocol.param.InquireUpdateParam;

public final class InquireUpdateCommand extends ParamCommand<InquireUpdateParam, InquireUpdateResponse> {
    public InquireUpdateCommand(InquireUpdateParam param) {
        super(0xE2, InquireUpdateCommand.class.getSimpleName(), param);
    }
}
