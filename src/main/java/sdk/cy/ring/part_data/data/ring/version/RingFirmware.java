/*
 * Holds the firmware version string read from the ring.
 */
package sdk.cy.ring.part_data.data.ring.version;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingFirmware extends RingData {
    public String version;

    @Override
    public final String toString() {
        // Only the version is printed, without the parent's toString.
        return new StringBuffer("RingFirmware{")
                .append("version='")
                .append(version)
                .append('\'')
                .append('}')
                .toString();
    }
}
