/*
 * Watch command with code 2 and an empty parameter, whose reply is read as a VersionResponse.
 */
package app.command.info;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.response.VersionResponse;

public final class VersionCommand extends ActionCommand<BaseParameter, VersionResponse> {
    public VersionCommand() {
        super(2, VersionCommand.class.getSimpleName(), new BaseParameter());
    }
}
