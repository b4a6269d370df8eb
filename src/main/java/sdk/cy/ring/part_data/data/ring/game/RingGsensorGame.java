/*
 * Holds one set of three integer axis readings from the device and renders them as a single line
 * of text for logging.
 */
package sdk.cy.ring.part_data.data.ring.game;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * 游戏数据
 */

public class RingGsensorGame extends RingData {

    public int devNotifyX;
    public int devNotifyY;
    public int devNotifyZ;

    @Override
    public final String toString() {
        // The gameOpsType entry is always the literal 0 and is not read from any field, so only
        // the three axis values differ between instances.
        return new StringBuffer()
                .append("RingGsensorGame{")
                .append("gameOpsType=")
                .append(0)
                .append(", devNotifyX=")
                .append(devNotifyX)
                .append(", devNotifyY=")
                .append(devNotifyY)
                .append(", devNotifyZ=")
                .append(devNotifyZ)
                .append('}')
                .toString();
    }
}
