/*
 * Watch command 0xD0 sending ModeParams, named by its simple class name, answered with a
 * CommonResponse.
 */
package app.command;

import app.params.ModeParams;
import protocol.packet.ActionCommand;
import protocol.packet.CommonResponse;

public final class ModeCommand extends ActionCommand<ModeParams, CommonResponse> {
    public ModeCommand(ModeParams param) {
        super(0xD0, ModeCommand.class.getSimpleName(), param);
    }
}
