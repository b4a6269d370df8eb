/*
 * Requests timed measurement data for one health type from a given number of days back.
 */
package sdk.cy.ring.part_data.data.ring.timing;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.enums.wristband.RingHealthEnum;

public class RingTimingReq extends RingData {
    /**
     * Blood oxygen (BO) is the default type; other types must be set after construction.
     */
    public RingHealthEnum healthEnum = RingHealthEnum.BO;
    /**
     * 几天前的数据
     */
    public int dayBeforeIndex; // 0:今天；1: 昨天；...

    /**
     * @param dayBeforeIndex 几天前的数据
     */
    public RingTimingReq(int dayBeforeIndex) {
        this.dayBeforeIndex = dayBeforeIndex;
    }

    @Override
    public final String toString() {
        // The health type is printed under the label wristbandHealthEnum.
        return "RingTimingReq{" +
                "wristbandHealthEnum=" + healthEnum +
                ", dayBeforeIndex=" + dayBeforeIndex +
                "} " + super.toString();
    }
}
