/*
 * Watch command 0xE that sends a ChannelData parameter and expects a plain CommonResponse in
 * return.
 */
package app.command.device;

import protocol.data.ChannelData;
import protocol.packet.ActionCommand;
import protocol.packet.CommonResponse;

public final class ChannelCommand extends ActionCommand<ChannelData, CommonResponse> {
    public ChannelCommand(ChannelData param) {
        super(0xE, ChannelCommand.class.getSimpleName(), param);
    }
}
