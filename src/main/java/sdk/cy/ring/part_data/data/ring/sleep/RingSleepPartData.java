/*
 * Describes one sleep segment for a date: a part flag and sleep type, per-stage totals, awake
 * counts and the list of RingSleepPart points in insertion order. Nothing here computes the totals
 * from sleepParts; whoever fills the object sets both, so they agree only if the filler keeps them
 * in step.
 */
package sdk.cy.ring.part_data.data.ring.sleep;

import java.util.ArrayList;
import java.util.List;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * 分段睡眠详细数据
 *
 */

public class RingSleepPartData extends RingData {

    public String date;
    public int partFlag;

    /**
     * Defaults to 0 when the filler leaves it unset.
     */
    public int sleepType=0;

    /**
     * 深、浅、清醒、REM睡眠之和
     */
    public int totalDeep, totalLight, totalAwake, totalREM;
    /**
     * 醒的次数
     */
    public int awakeCount;
    /**
     * Held apart from totalAwake and awakeCount; no code here relates the polish pair to those two
     * values.
     */
    public int polishAwake;
    public int polishAwakeCount;
    /**
     * Starts empty and never null, so toString prints [] for a segment with no points, and each
     * RingSleepPart prints through its own toString.
     */
    public List<RingSleepPart> sleepParts = new ArrayList<>();

    public RingSleepPartData() {
        super();
    }

    @Override
    public final String toString() {
        return new StringBuffer()
                .append("RingSleepPartData{")
                .append("date='")
                .append(date)
                .append('\'')
                .append(", partFlag=")
                .append(partFlag)
                .append(", sleepType=")
                .append(sleepType)
                .append(", totalDeep=")
                .append(totalDeep)
                .append(", totalLight=")
                .append(totalLight)
                .append(", totalAwake=")
                .append(totalAwake)
                .append(", totalREM=")
                .append(totalREM)
                .append(", awakeCount=")
                .append(awakeCount)
                .append(", polishAwake=")
                .append(polishAwake)
                .append(", polishAwakeCount=")
                .append(polishAwakeCount)
                .append(", sleepParts=")
                .append(sleepParts)
                .append('}')
                .toString();
    }
}
