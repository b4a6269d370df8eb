/*
 * Deprecated action command with code 24 that sends legacy configuration data and expects a common
 * response, named after its own class.
 */
package app.command2;

import protocol.packet.ActionCommand;
import protocol.packet.CommonResponse;

import params.LegacyConfigData;

@Deprecated
public final class LegacyConfigCommand extends ActionCommand<LegacyConfigData, CommonResponse> {
    public LegacyConfigCommand(LegacyConfigData legacyConfigData) {
        super(24, LegacyConfigCommand.class.getSimpleName(), legacyConfigData);
    }
}
