/*
 * Per-date step summary holding three sums and a list of RingStepPartData entries, printed
 * together with each entry's own text.
 */
package sdk.cy.ring.part_data.data.ring.step;

import java.util.ArrayList;
import java.util.List;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * 分时详情数据
 */

public class RingStepDetail extends RingData {

    public String date;

    public int  stepSum, distanceSum, calorieSum;
    /**
     * Starts empty; the sums above are stored on their own and are not recomputed from these
     * entries.
     */
    public List<RingStepPartData> minuteDetails = new ArrayList<>();

    @Override
    public final String toString() {
        // The time key is always written as the literal 0L, because this class has no time field;
        // the trailing space after the closing brace matches the format of RingStepPartData.
        return new StringBuilder()
                .append("RingStepDetail{")
                .append("date='")
                .append(date)
                .append('\'')
                .append(", time=")
                .append(0L)
                .append(", stepSum=")
                .append(stepSum)
                .append(", distanceSum=")
                .append(distanceSum)
                .append(", calorieSum=")
                .append(calorieSum)
                .append(", minuteDetails=")
                .append(minuteDetails)
                .append("} ")
                .toString();
    }
}
