/*
 * Base for ring data records; it carries the command and prints it as RingData{command}.
 */
package sdk.cy.ring.part_data.data.ring;

import sdk.cy.ring.part_data.data.BtData;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

public class RingData extends BtData {
    public RingCommandEnum command;

    @Override
    public String toString() {
        return "RingData{" + command +
                "} ";
    }
}
