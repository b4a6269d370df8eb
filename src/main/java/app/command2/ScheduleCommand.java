/*
 * Watch command 0xC that sends ScheduleData and takes its answer as a ValueResponse.
 */
package app.command2;

import protocol.data.ScheduleData;
import protocol.packet.ActionCommand;
import protocol.response.ValueResponse;

public final class ScheduleCommand extends ActionCommand<ScheduleData, ValueResponse> {
    public ScheduleCommand(ScheduleData param) {
        super(0xC, ScheduleCommand.class.getSimpleName(), param);
    }
}
