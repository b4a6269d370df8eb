/*
 * Watch command 0xD4 with an empty parameter; the reply is decoded as a NameResponse.
 */
package app.command.info;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.response.NameResponse;

public final class NameCommand extends ActionCommand<BaseParameter, NameResponse> {
    public NameCommand() {
        super(0xD4, NameCommand.class.getSimpleName(), new BaseParameter());
    }
}
