/*
 * RingData wrapping one long timestamp; toString appends the parent's RingData{command} text after
 * its own.
 */
package sdk.cy.ring.part_data.data.ring.datetime;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingTimestamp extends RingData {
    public long timestamp;

    public RingTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        return "RingTimestamp{" +
                "timestamp=" + timestamp +
                "} " + super.toString();
    }
}
