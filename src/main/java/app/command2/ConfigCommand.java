/*
 * Wraps action parameters in a request command sent under command code 29, with this class's
 * simple name as its name.
 */
package app.command2;

import protocol.packet.RequestCommand;

import params.ActionParams;

public final class ConfigCommand extends RequestCommand<ActionParams> {
    public ConfigCommand(ActionParams actionParams) {
        super(29, ConfigCommand.class.getSimpleName(), actionParams);
    }
}
