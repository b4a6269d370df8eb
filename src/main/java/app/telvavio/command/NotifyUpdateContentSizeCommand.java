/*
 * Parameter command 0xE8 that sends a NotifyUpdateContentSizeParam; its answer is a bare
 * CommonResponse with no typed fields of its own.
 */
package app.telvavio.command;

import app.protocol.CommonResponse;
import app.protocol.ParamCommand;
import protocol.param.NotifyUpdateContentSizeParam;

public final class NotifyUpdateContentSizeCommand extends ParamCommand<NotifyUpdateContentSizeParam, CommonResponse> {
    public NotifyUpdateContentSizeCommand(NotifyUpdateContentSizeParam param) {
        super(0xE8, NotifyUpdateContentSizeCommand.class.getSimpleName(), param);
    }
}
