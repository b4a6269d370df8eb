/*
 * Action command with code 31 that sends configuration data and expects a ConfigResponse.
 */
package app.command2;

import protocol.packet.ActionCommand;

import params.ConfigData;
import responses.ConfigResponse;

public final class SetConfigCommand extends ActionCommand<ConfigData, ConfigResponse> {
    public SetConfigCommand(ConfigData configData) {
        super(31, SetConfigCommand.class.getSimpleName(), configData);
    }
}
