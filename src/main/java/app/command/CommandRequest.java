/*
 * Builds a command packet with fixed code 0xff, named after this class, carrying the given status
 * and parameter.
 */
package app.command;

import protocol.packet.CommandBase;
import request.CommandParam;
import response.CommandResponse;

public final class CommandRequest extends CommandBase<CommandParam, CommandResponse> {
    public CommandRequest(int cmdStatus, CommandParam param) {
        super(0xff, CommandRequest.class.getSimpleName(), cmdStatus);
        this.param = param;
    }
}
