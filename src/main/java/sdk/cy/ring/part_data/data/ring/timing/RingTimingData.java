package sdk.cy.ring.part_data.data.ring.timing;

import java.util.List;

import timing.TimingSample;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.enums.wristband.RingHealthEnum;

public class RingTimingData extends RingData {

    public String date;

    public List<TimingSample> timingParts ;
    public RingHealthEnum healthEnum;

    @Override
    public final String toString() {
        // The labels differ from the field names (wristbandTimingParts, wristbandHealthEnum). A
        // list that was never set prints as null.
        return "RingTimingData{" +
                "date='"
                + date + '\''
                + ", wristbandTimingParts="
                + timingParts
                + ", wristbandHealthEnum="

                 +healthEnum
                + "} " + super.toString();
    }
}
