/*
 * Watch command 0xD5 sent with an empty BaseParameter; its reply is read as an IntervalResponse.
 */
package app.command.timing;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.response.IntervalResponse;

public final class IntervalCommand extends ActionCommand<BaseParameter, IntervalResponse> {
    public IntervalCommand() {
        super(0xD5, IntervalCommand.class.getSimpleName(), new BaseParameter());
    }
}
