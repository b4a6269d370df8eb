/*
 * Holds up to three optional swim reports, a live snapshot, one lap's statistics and the whole
 * session's totals, and renders the parts that are present as multi-line Chinese text. toString
 * checks each part for null on its own, writes a header and key=value lines for it, turns each
 * seconds timestamp into a local date-time string and maps the numeric stroke style to a label.
 * When none of the three parts is set, it returns an empty string instead of the header alone.
 */
package sdk.cy.ring.part_data.data.ring.swim;

import java.text.Format;
import java.text.SimpleDateFormat;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingSwim extends RingData {

    /**
     * Any of these three parts may be null; toString skips a null part without failing.
     */
    public SwimPartRealtimeInfo realtimeInfo;
    public SwimPartLapInfo lapInfo;
    public SwimPartTotalData totalData;

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("游泳数据");
        // A new formatter on each call keeps SimpleDateFormat, which does not support shared use
        // across threads, local to this call; it formats in the default time zone.
        Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (realtimeInfo != null) {
            buffer.append("即时资讯：\n");
            // The timestamp is multiplied by 1000L to get the milliseconds a date Format expects;
            // for example, 60 becomes 60000, one minute past the epoch, and the long literal keeps
            // the product in long arithmetic.
            buffer.append("时间戳="+format.format(realtimeInfo.timestamp * 1000L));
            buffer.append("\n");
            buffer.append("总划水次数="+realtimeInfo.totalStrokes);
            buffer.append("\n");
            buffer.append("总趟数="+realtimeInfo.totalLaps);
            buffer.append("\n");
            buffer.append("总游泳时间="+realtimeInfo.totalSwimTime);
            buffer.append("\n");
            buffer.append("即时划水频率="+realtimeInfo.strokeRate);
            buffer.append("\n");
            buffer.append("总卡路里="+realtimeInfo.totalCalories);
            buffer.append("\n");
            buffer.append("距离="+realtimeInfo.distance);
            buffer.append("\n");
            buffer.append("是否暂停活动="+realtimeInfo.paused);
            buffer.append("\n");
            buffer.append("心率区间="+realtimeInfo.heartRateZone);
            buffer.append("\n");
        }
        if (lapInfo != null) {
            buffer.append("\n此趟的统计：\n");
            buffer.append("时间戳="+format.format(lapInfo.timestamp * 1000L));
            buffer.append("\n");
            buffer.append("此趟划水次数="+lapInfo.strokes);
            buffer.append("\n");
            // Five labels for a single lap, indexed by style codes 0 to 4, where index 0 is the
            // unknown label.
            final String[] swimType = new String[]{"未知", "自由式", "蛙式", "仰式", "碟式"};
            int type = (int) lapInfo.swimStyle;
            // A code outside 0 to 4 falls back to 0, so a style of 7 or -1 prints the unknown
            // label instead of throwing ArrayIndexOutOfBoundsException, while a style of 2 prints
            // the third label.
            if (type < 0 || type > 4)
                type = 0;
            buffer.append("此趟主要游姿="+swimType[type]);
            buffer.append("\n");
            buffer.append("此趟游泳时间="+lapInfo.swimTime);
            buffer.append("\n");
            buffer.append("此趟平均划水频率="+lapInfo.averageStrokeRate);
            buffer.append("\n");
            buffer.append("此趟平均配速="+lapInfo.averagePace);
            buffer.append("\n");
            buffer.append("此趟游泳效率="+lapInfo.swimEfficiency);
            buffer.append("\n");
            buffer.append("此趟最大划水频率="+lapInfo.maxStrokeRate);
            buffer.append("\n");
        }
        if (totalData != null) {
            buffer.append("\n所有趟数的统计：\n");
            buffer.append("时间戳="+format.format(totalData.timestamp * 1000L));
            buffer.append("\n");
            buffer.append("总划水次数="+totalData.totalStrokes);
            buffer.append("\n");
            buffer.append("总卡路里="+totalData.totalCalories);
            buffer.append("\n");
            buffer.append("总趟数="+totalData.totalLaps);
            buffer.append("\n");
            buffer.append("总游泳时间="+totalData.totalSwimTime);
            buffer.append("\n");
            buffer.append("平均划水频率="+totalData.averageStrokeRate);
            buffer.append("\n");
            buffer.append("平均配速="+totalData.averagePace);
            buffer.append("\n");
            buffer.append("平均游泳效率="+totalData.averageSwimEfficiency);
            buffer.append("\n");
            buffer.append("最大划水频率="+totalData.maxStrokeRate);
            buffer.append("\n");
            buffer.append("最高配速="+totalData.bestPace);
            buffer.append("\n");
            buffer.append("最佳游泳效率="+totalData.bestSwimEfficiency);
            buffer.append("\n");
            // The session table adds a sixth label at index 5, so a session style of 5 gets its
            // own label, while the same code on a lap falls back to unknown.
            final String[] swimType = new String[]{"未知", "自由式", "蛙式", "仰式","碟式","混合泳"};
            int type = (int) totalData.swimStyle;
            // Same fallback as for a lap, but over the wider range 0 to 5.
            if (type < 0 || type > 5)
                type = 0;
            buffer.append("所有趟数的主要姿态="+swimType[type]);
            buffer.append("\n");
            buffer.append("总距离="+totalData.totalDistance);
            buffer.append("\n");
        }
        // Checked only after the text is built, so the header written at the start is discarded
        // when all three parts are null.
        if (realtimeInfo == null && lapInfo == null && totalData == null)
            return "";
        return buffer.toString();
    }
}
