/*
 * Carries the time format, unit choice, heart-rate baseline and body data for the ring user. Its
 * defaults are 12-hour time, metric units, and a man of age 30 with height 170 and weight 65.
 */
package sdk.cy.ring.part_data.data.ring.timeUnitUser;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.enums.wristband.RingSex;

public class RingTimeUnitUser extends RingData {

    public boolean time24Hour = false;
    public boolean metricUnit = true;

    public int baseBPH;
    public int baseBPL;
    public int hrLim;

    public RingSex sex = RingSex.MAN;
    public int height = 170;
    public int weight = 65;

    public int age = 30;
    public int dateFormat, weekStart, reserved, wakeHour, wakeMinute;
    public boolean isFahrenheit;

    @Override
    public final String toString() {
        // Only the fields up to age are printed, with time24Hour labelled time24 and metricUnit
        // labelled unitCN.
        return "RingTimeUnitUser{" +
                "time24="

                + time24Hour
                + ", unitCN="

                + metricUnit
                + ", baseBPH="
                + baseBPH
                + ", baseBPL="
                + baseBPL

                + ", hrLim=" + hrLim
                + ", sex=" + sex
                + ", height=" + height
                + ", weight=" + weight
                + ", age=" + age
                + "} " + super.toString();
    }
}
