/*
 * Action command with code 30 that sends a new default BaseParameter and expects a common
 * response.
 */
package app.command2;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class QueryStatusCommand extends ActionCommand<BaseParameter, CommonResponse> {
    public QueryStatusCommand() {
        super(30, QueryStatusCommand.class.getSimpleName(), new BaseParameter());
    }
}
