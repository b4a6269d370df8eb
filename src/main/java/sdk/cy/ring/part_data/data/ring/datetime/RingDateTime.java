/*
 * RingData holding a date and time as six separate ints, from year down to second.
 */
package sdk.cy.ring.part_data.data.ring.datetime;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingDateTime extends RingData {
    public int year, month, day, hour, minute, second;

    /**
     * The no-argument constructor leaves every field at 0 for the caller to fill in.
     */
    public RingDateTime() {
    }

    public RingDateTime(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    @Override
    public final String toString() {
        // The printed label is BtDateTime, and the inherited command is not included.
        return "BtDateTime{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                '}';
    }
}
