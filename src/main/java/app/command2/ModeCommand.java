/*
 * Watch command 0xD that sends ModeData and reads the answer as a CommonResponse.
 */
package app.command2;

import protocol.data.ModeData;
import protocol.packet.ActionCommand;
import protocol.packet.CommonResponse;

public final class ModeCommand extends ActionCommand<ModeData, CommonResponse> {
    public ModeCommand(ModeData param) {
        super(0xD, ModeCommand.class.getSimpleName(), param);
    }
}
