/*
 * Turns the raw step records collected for one day into a RingStepDetail with per-quarter-hour
 * entries and daily totals. Records are grouped in dataByDate under a yyyy-MM-dd key, and
 * buildDetail reads only the entry for the date it is given.
 */
package app.ring.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.util.RingByteUtil;
import sdk.cy.ring.part_data.data.ring.step.RingStepDetail;
import sdk.cy.ring.part_data.data.ring.step.RingStepPartData;

public final class StepParser {

    public HashMap<String, List<byte[]>> dataByDate = new HashMap<String, List<byte[]>>();

    public static StepParser instance = new StepParser();

    /**
     * Returns null when the date has no entry or an empty list. Throws ParseException if date does
     * not fit yyyy-MM-dd.
     */
    public RingStepDetail buildDetail(String date) throws ParseException {
        RingStepDetail detail = null;
        if (dataByDate.containsKey(date)) {
            List<byte[]> data = dataByDate.get(date);
            if (data != null && data.size() > 0) {
                detail = new RingStepDetail();
                detail.date = date;
                // 例如现在是0:10（0-10min属于第一个15分钟时间段，0点）
                int step = 0;
                int distanc = 0;
                int calorie = 0;
                List<RingStepPartData> minuteDetails = new ArrayList<RingStepPartData>();
                for (byte[] datum : data) {
                    int idx = RingByteUtil.readValue(datum[6]);
                    // Byte 6 is a quarter-hour index: idx 37 gives 555 minutes, which is 09:15:00.
                    int minutes = idx * 15;
                    int hour = minutes / 60;
                    int mins = minutes % 60;

                    Locale locale = Locale.US;

                    String timeStr = String.format(locale, "%s %02d:%02d:00", date, hour, mins);
                    // Bytes 7–8, 9–10, 11–12 and 13–14 are each read as one value, so every record
                    // needs at least 15 bytes.
                    int runSteps = RingByteUtil.readInt(datum[7], datum[8]);
                    int distance = RingByteUtil.readInt(datum[9], datum[10]);
                    int stepSection = RingByteUtil.readInt(datum[11], datum[12]);
                    int calorieSegment = RingByteUtil.readInt(datum[13], datum[14]);

                    RingStepPartData sectionData = new RingStepPartData();
                    sectionData.date = timeStr;
                    sectionData.runStep = runSteps;
                    sectionData.step = stepSection;
                    // The epoch seconds are computed in the default time zone.
                    sectionData.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(timeStr).getTime() / 1000;
                    sectionData.distance = distance;
                    sectionData.calorie = calorieSegment;
                    minuteDetails.add(sectionData);

                    // runStep is kept per section but does not add to any daily total.
                    step += stepSection;
                    distanc += distance;
                    calorie += calorieSegment;

                }

                detail.stepSum = step;
                detail.distanceSum = distanc;
                detail.calorieSum = calorie;
                detail.minuteDetails = minuteDetails;
            }
        }
        return detail;
    }
}
