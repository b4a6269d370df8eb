/*
 * Command 0xE1 takes no input, so it always sends a fresh, empty BaseParameter; the answer is a
 * ProtocolInfoResponse.
 */
package app.telvavio.command;

import app.protocol.BaseParameter;
import app.protocol.ParamCommand;
import app.telvavio.response.ProtocolInfoResponse;

public final class ProtocolInfoCommand extends ParamCommand<BaseParameter, ProtocolInfoResponse> {
    public ProtocolInfoCommand() {
        super(0xE1, ProtocolInfoCommand.class.getSimpleName(), new BaseParameter());
    }
}
