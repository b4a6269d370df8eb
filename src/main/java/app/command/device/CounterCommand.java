/*
 * Watch command 0xD8 sent with an empty BaseParameter; count stays on the command object itself,
 * not in the parameter.
 */
package app.command.device;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class CounterCommand extends ActionCommand<BaseParameter, CommonResponse> {
    public final int count;

    public CounterCommand(int count) {
        super(0xD8, CounterCommand.class.getSimpleName(), new BaseParameter());
        this.count = count;
    }
}
