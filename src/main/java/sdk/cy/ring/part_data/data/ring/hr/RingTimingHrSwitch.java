/*
 * Carries a single on/off flag: the no-argument constructor leaves it false, and the other
 * constructor sets it directly from its argument.
 */
package sdk.cy.ring.part_data.data.ring.hr;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingTimingHrSwitch extends RingData {

    public RingTimingHrSwitch(){}

    public RingTimingHrSwitch(boolean sw) {
        enabled = sw;
    }

    public boolean enabled;
}
