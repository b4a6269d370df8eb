/*
 * Watch command 0x16 sending a NamedConfig parameter; its reply type is NamedConfigResponse rather
 * than a common reply.
 */
package app.command2;

import protocol.data.NamedConfig;
import protocol.packet.ActionCommand;
import protocol.response.NamedConfigResponse;

public final class NamedConfigCommand extends ActionCommand<NamedConfig, NamedConfigResponse> {
    public NamedConfigCommand(NamedConfig param) {
        super(0x16, NamedConfigCommand.class.getSimpleName(), param);
    }
}
