/*
 * Wraps one Schedule as a parameter, held by reference.
 */
package protocol.data;

import protocol.model.Schedule;
import protocol.packet.BaseParameter;

/** Schedule of op code 0xC. */
public class ScheduleData extends BaseParameter {
    public Schedule schedule;

    public ScheduleData(Schedule schedule) {
        this.schedule = schedule;
    }
}
