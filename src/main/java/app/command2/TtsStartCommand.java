/*
 * Watch command 0x0F with an empty parameter, the start side of TtsStopCommand's 0x10; the reply
 * is a CommonResponse.
 */
package app.command2;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class TtsStartCommand extends ActionCommand<BaseParameter, CommonResponse> {
    public TtsStartCommand() {
        super(0x0F, TtsStartCommand.class.getSimpleName(), new BaseParameter());
    }
}
