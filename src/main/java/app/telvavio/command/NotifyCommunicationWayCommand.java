/*
 * Parameter command 11 that sends a NotifyCommunicationWayParam; the answer is typed as a
 * StatusResponse, whose status field holds the result.
 */
package app.telvavio.command;

import app.protocol.ParamCommand;
import app.telvavio.response.StatusResponse;
import protocol.param.NotifyCommunicationWayParam;

public final class NotifyCommunicationWayCommand extends ParamCommand<NotifyCommunicationWayParam, StatusResponse> {
    public NotifyCommunicationWayCommand(NotifyCommunicationWayParam param) {
        super(11, NotifyCommunicationWayCommand.class.getSimpleName(), param);
    }
}
