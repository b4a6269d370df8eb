/*
 * One step entry made of a date string, a long time value and four int counters, printed as
 * key=value text with a trailing space.
 */
package sdk.cy.ring.part_data.data.ring.step;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * 分段运动数据
 */

public class RingStepPartData extends RingData {

    public String date;
    public int runStep,distance, step, calorie;
    public long time;

    @Override
    public final String toString() {
        // Keys do not follow the field declaration order: calorie is printed before step, and
        // runStep comes first.
        return new StringBuilder()
                .append("RingStepPartData{")
                .append("date='")
                .append(date)
                .append('\'')
                .append(", runStep=")
                .append(runStep)
                .append(", distance=")
                .append(distance)
                .append(", calorie=")
                .append(calorie)
                .append(", step=")
                .append(step)
                .append(", time=")
                .append(time)
                .append("} ")
                .toString();
    }

}
