/*
 * Daily activity totals keyed by a date string, kept as plain int fields and printed in
 * declaration order.
 */
package sdk.cy.ring.part_data.data.ring.sport;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * 总运动数据
 */
public class RingTotalSport extends RingData {

    public String date;
    /**
     * All six counters default to 0; their units are not fixed here, so callers must read them in
     * whatever units the filler used.
     */
    public int distance,sleepTime,runStep,sportTime,totalStep,calorie;

    @Override
    public final String toString() {
        // The date is wrapped in quotes, so a missing date prints as 'null' rather than as an
        // empty value.
        return new StringBuffer()
                .append("RingTotalSport{")
                .append("date='")
                .append(date)
                .append('\'')
                .append(", distance=")
                .append(distance)
                .append(", sleepTime=")
                .append(sleepTime)
                .append(", runStep=")
                .append(runStep)
                .append(", sportTime=")
                .append(sportTime)
                .append(", totalStep=")
                .append(totalStep)
                .append(", calorie=")
                .append(calorie)
                .append('}')
                .toString();
    }
}
