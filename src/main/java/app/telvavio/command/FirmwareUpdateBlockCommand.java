/*
 * Parameter command 0xE5 that sends one FirmwareUpdateBlockParam and reads the answer into a
 * FirmwareUpdateBlockResponse; it is named by its simple class name.
 */
package app.telvavio.command;

import app.protocol.ParamCommand;
import app.telvavio.response.FirmwareUpdateBlockResponse;
import protocol.param.FirmwareUpdateBlockParam;

public final class FirmwareUpdateBlockCommand extends ParamCommand<FirmwareUpdateBlockParam, FirmwareUpdateBlockResponse> {
    public FirmwareUpdateBlockCommand(FirmwareUpdateBlockParam param) {
        super(0xE5, FirmwareUpdateBlockCommand.class.getSimpleName(), param);
    }
}
