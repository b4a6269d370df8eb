/*
 * Collects the sleep results for one date: four summed stage values, a validity flag and a list of
 * RingSleepPartData segments; toString prints all of it, including each segment's own text.
 */
package sdk.cy.ring.part_data.data.ring.sleep;

import java.util.ArrayList;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * 睡眠详细数据
 */
public class RingSleepDetail extends RingData {

    /**
     * Starts false, so a freshly built instance reads as invalid until a caller sets it.
     */
    public boolean isValidData = false;
    public int sumLight,sumAwake,sumDeep,sumREM;
    public String date;
    /**
     * Created empty rather than null, so callers can add segments straight away and toString
     * prints [] when there are none.
     */
    public ArrayList<RingSleepPartData> sleepPartDataList = new ArrayList<>();


    @Override
    public final String toString() {
        return new StringBuffer()
                .append("RingSleepDetail{")
                .append("sumDeep=")
                .append(sumDeep)
                .append(", sumLight=")
                .append(sumLight)
                .append(", sumAwake=")
                .append(sumAwake)
                .append(", sumREM=")
                .append(sumREM)
                .append(", date='")
                .append(date)
                .append('\'')
                .append(", isValidData=")
                .append(isValidData)
                .append(", sleepPartDataList=")
                .append(sleepPartDataList)
                .append('}')
                .toString();
    }
}
