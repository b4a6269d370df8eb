/*
 * Watch command 0x10 sent with an empty BaseParameter, the stop side of TtsStartCommand's 0x0F;
 * the reply is a CommonResponse.
 */
package app.command2;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class TtsStopCommand extends ActionCommand<BaseParameter, CommonResponse> {
    public TtsStopCommand() {
        super(0x10, TtsStopCommand.class.getSimpleName(), new BaseParameter());
    }
}
