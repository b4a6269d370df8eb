/*
 * Watch command 0x0B that sends PairParams and reads the reply as a CommonResponse.
 */
package app.command;

import app.params.PairParams;
import protocol.packet.ActionCommand;
import protocol.packet.CommonResponse;

public final class DisplayCommand extends ActionCommand<PairParams, CommonResponse> {
    public DisplayCommand(PairParams param) {
        super(0x0B, DisplayCommand.class.getSimpleName(), param);
    }
}
