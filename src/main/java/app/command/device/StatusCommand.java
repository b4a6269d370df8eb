/*
 * Watch command 0xD9 with an empty parameter; its reply type StatusResponse is a CommonResponse
 * subclass that adds no fields.
 */
package app.command.device;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class StatusCommand extends ActionCommand<BaseParameter, StatusCommand.StatusResponse> {
    public static final class StatusResponse extends CommonResponse {
    }

    public StatusCommand() {
        super(0xD9, StatusCommand.class.getSimpleName(), new BaseParameter());
    }
}
