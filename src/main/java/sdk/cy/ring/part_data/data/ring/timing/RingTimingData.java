/*
 * Holds one day's timed measurement samples for a single health type, along with the date string
 * they belong to.
 */
package sdk.cy.ring.part_data.data.ring.timing;

import java.util.List;

import app.ring.timing.TimingSample;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.enums.wristband.RingHealthEnum;

public class RingTimingData extends RingData {

    public String date;

    public List<TimingSample> samples;
    public RingHealthEnum healthType;

    @Override
    public final String toString() {
        // The samples and healthType are printed under the labels wristbandTimingParts and
        // wristbandHealthEnum.
        return "RingTimingData{" +
                "date='"
                + date + '\''
                + ", wristbandTimingParts="
                + samples
                + ", wristbandHealthEnum="

                 +healthType
                + "} " + super.toString();
    }
}
