/*
 * Parameter command 0xC4 that sends a ModeParam; only a bare CommonResponse comes back.
 */
package app.telvavio.settings;

import app.protocol.CommonResponse;
import app.protocol.ParamCommand;
import app.telvavio.settings.param.ModeParam;

public final class ModeCommand extends ParamCommand<ModeParam, CommonResponse> {
    public ModeCommand(ModeParam param) {
        super(0xC4, ModeCommand.class.getSimpleName(), param);
    }
}
