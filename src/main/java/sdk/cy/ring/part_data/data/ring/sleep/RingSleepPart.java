/*
 * One point in a sleep record, pairing a state code with the hour and minute it applies to; the
 * constructor sets all three values, and toString prints them as key=value pairs.
 */
package sdk.cy.ring.part_data.data.ring.sleep;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingSleepPart extends RingData {

    /**
     * 睡眠状态
     */
    public int state;
    /**
     * The hour and minute are stored as given with no range check, so values such as 25 or 61 pass
     * through unchanged.
     */
    public int hour, minute;

    public RingSleepPart(int state, int hour, int minute) {
        super();
        this.state = state;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final String toString() {
        return new StringBuffer()
                .append("RingSleepPart{")
                .append("state=")
                .append(state)
                .append(", hour=")
                .append(hour)
                .append(", minute=")
                .append(minute)
                .append('}')
                .toString();
    }
}
