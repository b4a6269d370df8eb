/*
 * Parameter command 0xC2 that sends a TrackInfoParam; only a bare CommonResponse comes back, with
 * no typed fields.
 */
package app.telvavio.settings;

import app.protocol.CommonResponse;
import app.protocol.ParamCommand;
import app.telvavio.settings.param.TrackInfoParam;

public final class TrackInfoCommand extends ParamCommand<TrackInfoParam, CommonResponse> {
    public TrackInfoCommand(TrackInfoParam param) {
        super(0xC2, TrackInfoCommand.class.getSimpleName(), param);
    }
}
