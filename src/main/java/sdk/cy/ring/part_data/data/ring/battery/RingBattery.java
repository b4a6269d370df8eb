/*
 * RingData holding one battery value given at construction; toString labels it BtBattery rather
 * than RingBattery.
 */
package sdk.cy.ring.part_data.data.ring.battery;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingBattery extends RingData {
    // battery capacity
    public int battery;

    public RingBattery(int battery) {
        this.battery = battery;
    }

    @Override
    public final String toString() {
        return "BtBattery{" +
                "battery=" + battery +
                '}';
    }
}
