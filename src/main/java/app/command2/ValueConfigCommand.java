/*
 * Watch command 0x17 sending ValueConfigData, whose reply is read as a ValueConfigResponse rather
 * than a common one.
 */
package app.command2;

import protocol.data.ValueConfigData;
import protocol.packet.ActionCommand;
import protocol.response.ValueConfigResponse;

public final class ValueConfigCommand extends ActionCommand<ValueConfigData, ValueConfigResponse> {
    public ValueConfigCommand(ValueConfigData param) {
        super(0x17, ValueConfigCommand.class.getSimpleName(), param);
    }
}
