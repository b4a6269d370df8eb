/*
 * Action command 0xF1 that sends StateParams and expects an IndexInfo answer, and is named by its
 * simple class name.
 */
package app.status;

import app.params.StateParams;
import app.response.IndexInfo;
import protocol.packet.ActionCommand;

public final class StatusCommand extends ActionCommand<StateParams, IndexInfo> {
    public StatusCommand(StateParams param) {
        super(0xF1, StatusCommand.class.getSimpleName(), param);
    }
}
