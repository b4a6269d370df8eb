/*
 * Parameter command 0xE7 that sends a RebootDeviceParam; its answer becomes a RebootDeviceResponse
 * carrying a status.
 */
package app.telvavio.command;

import app.protocol.ParamCommand;
import app.telvavio.response.RebootDeviceResponse;
import protocol.param.RebootDeviceParam;

public final class RebootDeviceCommand extends ParamCommand<RebootDeviceParam, RebootDeviceResponse> {
    public RebootDeviceCommand(RebootDeviceParam param) {
        super(0xE7, RebootDeviceCommand.class.getSimpleName(), param);
    }
}
