/*
 * Pairs one ring command with an optional data payload, so a command and its settings can be
 * passed around together as a single task.
 */
package ring;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

/**
 * @Despciption 指令任务元信息
 */
public final class RingTaskInfo {

    //指令
    public RingCommandEnum commandEnum;

    //设置的数据信息
    public RingData ringData;

    /**
     * Leaves ringData null, for commands that carry no settings.
     */
    public RingTaskInfo(RingCommandEnum wristbandCommandEnum) {
        this.commandEnum = wristbandCommandEnum;
    }

    public RingTaskInfo(RingCommandEnum wristbandCommandEnum, RingData wristbandData) {
        this.commandEnum = wristbandCommandEnum;
        this.ringData = wristbandData;
    }

    @Override
    public String toString() {
        // Only commandEnum and ringData vary here; taskType, opsType, taskInfo and respTimeout are
        // printed as the fixed literals 0, null, null and 2000.
        return "RingTaskInfo{" +
                "taskType=" + 0 +
                ", wristbandCommandEnum=" + commandEnum +
                ", opsType=" + null +
                ", wristbandData=" + ringData +
                ", taskInfo='" + null + '\'' +
                ", respTimeout=" + 2000 +
                '}';
    }

}
