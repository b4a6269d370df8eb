/*
 * RingData carrying one int chosen at construction, with endIndex defaulting to 150.
 */
package sdk.cy.ring.part_data.data.ring.dayOrNo;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingDayOrNo extends RingData {
    public int dayBeforeOrNumber, endIndex = 150;

    public RingDayOrNo(int dayBeforeOrNumber) {
        this.dayBeforeOrNumber = dayBeforeOrNumber;
    }


    @Override
    public final String toString() {
        // startIndex is printed as a fixed 0 and dialNumber as null, since neither is a field
        // here.
        return "RingDayOrNo{" +
                "dayBeforeOrNumber=" + dayBeforeOrNumber +
                ", startIndex=" + 0 +
                ", endIndex=" + endIndex +
                ", dialNumber='" + (String) null + '\'' +
                "} " + super.toString();
    }
}
