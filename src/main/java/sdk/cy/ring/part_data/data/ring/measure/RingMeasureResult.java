/*
 * Bundles the values of one health measurement, tagged with a RingHealthEnum kind and a boolean
 * isRightData flag, and prints them all on one line; every numeric field defaults to zero until a
 * caller fills it.
 */
package sdk.cy.ring.part_data.data.ring.measure;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.enums.wristband.RingHealthEnum;

public class RingMeasureResult extends RingData {

    public RingHealthEnum measureType;
    public int hr;
    public int bloodPressureHigh;
    public int bloodPressureLow;
    public int bloodOxygen;
    public float temp;
    public boolean isRightData;

    @Override
    public final String toString() {
        // The output uses the short keys bpH, bpL and bo for the two blood pressure values and
        // blood oxygen, and an unset measureType prints as null, since StringBuffer.append writes
        // "null" for a null object.
        return new StringBuffer()
                .append("RingMeasureResult{")
                .append("measureType=")
                .append(measureType)
                .append(", hr=")
                .append(hr)
                .append(", bpH=")
                .append(bloodPressureHigh)
                .append(", bpL=")
                .append(bloodPressureLow)
                .append(", bo=")
                .append(bloodOxygen)
                .append(", temp=")
                .append(temp)
                .append(", isRightData=")
                .append(isRightData)
                .append('}')
                .toString();
    }
}
