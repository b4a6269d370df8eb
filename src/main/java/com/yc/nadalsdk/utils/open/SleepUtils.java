/*
 * Reshapes a list of sleep detail entries in which zero-length type 7 and type 8 entries bracket
 * each run of sleep. fixSleepDetailList cuts the list at these markers, brackets each run through
 * ensureSleepBoundaries and keeps only runs that then hold more than two entries. sleepHandleMerge
 * splits any entry crossing 20:00 local time and groups the entries by type 8 markers. It then
 * joins neighbouring groups according to their gap and time of day, and rebuilds each joined
 * session with mergeSegment. Time of day comes from getMinuteOfDay, so results follow the device's
 * default time zone, and both paths write their result back into the data they are given.
 */
package com.yc.nadalsdk.utils.open;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SleepUtils {
    public static void checkSleepIntegrity(@NonNull com.yc.nadalsdk.bean.SciSleepData sleepData) {
        fixSleepDetailList(sleepData.getSleepDetailList());
    }

    // Splits segments crossing 20:00, groups them by end markers and merges neighbouring groups into sleep sessions.
    public static void sleepHandleMerge(com.yc.nadalsdk.bean.SciSleepData sleepData) {
        // Null data, a null list or a one-entry list is left untouched.
        if (sleepData != null && sleepData.getSleepDetailList() != null) {
            List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> list = sleepData.getSleepDetailList();
            if (list.size() > 1) {
                List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> sleepDetailDataList2 = new ArrayList<>();
                for (com.yc.nadalsdk.bean.SciSleepData.SleepDetailData detail: list) {
                    // An entry running across 20:00 is replaced by four: the part before 20:00, a
                    // zero-length type 8 at 20:00, a zero-length type 7 at 20:00, and the rest.
                    // For 19:30 to 20:45 with sleepTime 75, off is 1800 seconds, so the first part
                    // gets 30 and the rest 75 - 30 = 45.
                    if (crossesSleepBoundary(detail)) {
                        int off = getOffsetToBoundary(detail);
                        com.yc.nadalsdk.bean.SciSleepData.SleepDetailData da0 = new com.yc.nadalsdk.bean.SciSleepData.SleepDetailData();
                        com.yc.nadalsdk.bean.SciSleepData.SleepDetailData da1 = new com.yc.nadalsdk.bean.SciSleepData.SleepDetailData();
                        da0.setSleepType(detail.getSleepType());
                        da0.setSleepTime(off / 60);
                        da0.setStartTime(detail.getStartTime());
                        da0.setEndTime(detail.getStartTime() + off);
                        da1.setSleepType(8);
                        da1.setSleepTime(0);
                        da1.setStartTime(da0.getEndTime());
                        da1.setEndTime(da0.getEndTime());
                        com.yc.nadalsdk.bean.SciSleepData.SleepDetailData da20 = new com.yc.nadalsdk.bean.SciSleepData.SleepDetailData();
                        com.yc.nadalsdk.bean.SciSleepData.SleepDetailData da21 = new com.yc.nadalsdk.bean.SciSleepData.SleepDetailData();
                        da20.setSleepType(detail.getSleepType());
                        da20.setSleepTime(detail.getSleepTime() - da0.getSleepTime());
                        da20.setStartTime(detail.getStartTime() + off);
                        da20.setEndTime(detail.getEndTime());
                        da21.setSleepType(7);
                        da21.setSleepTime(0);
                        da21.setStartTime(da20.getStartTime());
                        da21.setEndTime(da20.getStartTime());
                        // Adding the type 8 before the type 7 closes one group exactly at 20:00
                        // and lets the rest begin the next group, which the grouping loop below
                        // cuts on.
                        sleepDetailDataList2.add(da0);
                        sleepDetailDataList2.add(da1);
                        sleepDetailDataList2.add(da21);
                        sleepDetailDataList2.add(da20);
                    } else {
                        sleepDetailDataList2.add(detail);
                    }
                }
                List<List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData>> group = new ArrayList<>();
                List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> temp2 = new ArrayList<>();
                // Each group runs up to and including a type 8 entry; entries after the last type
                // 8 remain in temp2 and are not carried into the result.
                for (com.yc.nadalsdk.bean.SciSleepData.SleepDetailData detail2: sleepDetailDataList2) {
                    temp2.add(detail2);
                    if (detail2.getSleepType() == 8) {
                        group.add(temp2);
                        temp2 = new ArrayList<>();
                    }
                }
                // With no type 8 entry there is no group, and the list is left as it is.
                if (group.isEmpty()) {
                    return;
                }
                // lastTemp2 is the previously examined group and sleepDetailDataList3 the session
                // being built; each later group is either appended to that session or closes it
                // and starts a new one.
                SleepDetailDataTemp lastTemp2 = new SleepDetailDataTemp(group.get(0));
                List<List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData>> resultList = new ArrayList<>();
                List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> sleepDetailDataList3 = new ArrayList<>(group.get(0));
                int i = 1;
                while (i < group.size()) {
                    SleepDetailDataTemp nextTemp2 = new SleepDetailDataTemp(group.get(i));
                    int lastStartTimeM = getMinuteOfDay(lastTemp2.getStartTime());
                    int lastEndTimeM = getMinuteOfDay(lastTemp2.getEndTime());
                    int nextStartTimeM = getMinuteOfDay(nextTemp2.getStartTime());
                    // A group that starts at exactly 20:00, such as the second half of a split
                    // entry, always begins a new session.
                    if (nextStartTimeM != 72000) {
                        // Groups that touch end to start are joined without further checks.
                        if (lastTemp2.getEndTime() == nextTemp2.getStartTime()) {
                            sleepDetailDataList3.addAll(nextTemp2.list);
                        } else {
                            // A gap of more than 21600 seconds (6 hours) or a combined span of
                            // more than 72000 seconds (20 hours) closes the session.
                            if (nextTemp2.getStartTime() - lastTemp2.getEndTime() > 21600 || nextTemp2.getEndTime() - lastTemp2.getStartTime() > 72000) {
                                resultList.add(sleepDetailDataList3);
                                sleepDetailDataList3 = new ArrayList<>(nextTemp2.list);
                            } else if (lastEndTimeM < 21600 && nextStartTimeM < 21600) {
                                sleepDetailDataList3.addAll(nextTemp2.list);
                            } else {
                                // Joined at once if the gap is under 2 hours after a group that
                                // started at 22:00 or later and ended before 08:00, or under 30
                                // minutes after a group that started at 08:00 or later and ended
                                // before 22:00.
                                if (nextTemp2.getStartTime() - lastTemp2.getEndTime() < 7200 && lastStartTimeM >= 79200 && lastEndTimeM < 28800 || nextTemp2.getStartTime() - lastTemp2.getEndTime() < 1800 && lastStartTimeM >= 28800 && lastEndTimeM < 79200) {
                                    sleepDetailDataList3.addAll(nextTemp2.list);
                                } else {
                                    // Otherwise the gap limit is 2 hours, cut to 30 minutes when
                                    // the previous group ended between 08:00 and 22:00. Example:
                                    // ending at 23:10 with the next starting at 00:20 gives a
                                    // 4200-second gap, under 7200, so the groups are joined.
                                    int temp = 7200;
                                    if (lastEndTimeM >= 28800 && lastEndTimeM < 79200) {
                                        temp = 1800;
                                    }
                                    if (nextTemp2.getStartTime() - lastTemp2.getEndTime() >= temp) {
                                        resultList.add(sleepDetailDataList3);
                                        sleepDetailDataList3 = new ArrayList<>(nextTemp2.list);
                                    } else {
                                        sleepDetailDataList3.addAll(nextTemp2.list);
                                    }
                                }
                            }
                        }
                    } else {
                        resultList.add(sleepDetailDataList3);
                        sleepDetailDataList3 = new ArrayList<>(nextTemp2.list);
                    }
                    i++;
                    lastTemp2 = nextTemp2;
                }
                if (sleepDetailDataList3.size() > 0) {
                    resultList.add(sleepDetailDataList3);
                }
                // The working list is reused for the output: each session is rebuilt by
                // mergeSegment and the results are concatenated in session order.
                sleepDetailDataList2.clear();
                for (List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> s: resultList) {
                    sleepDetailDataList2.addAll(mergeSegment(s));
                }
                sleepData.setSleepDetailList(sleepDetailDataList2);
            }
        }
    }


    /**
     * Wraps one group so the merge loop can read its span: the first entry's start and the last
     * entry's end, each 0 for a null or empty list.
     */
    public static class SleepDetailDataTemp {
        public SleepDetailDataTemp(List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> list2) {
            this.list = list2;
        }

        public List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> list;

        public int getEndTime() {
            List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> sleepDetailDataList = this.list;
            if (sleepDetailDataList != null && sleepDetailDataList.size() > 0) {
                return this.list.get(this.list.size() - 1).getEndTime();
            }
            return 0;
        }

        public int getStartTime() {
            List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> sleepDetailDataList = this.list;
            if (sleepDetailDataList != null && sleepDetailDataList.size() > 0) {
                return this.list.get(0).getStartTime();
            }
            return 0;
        }
    }

    // Returns the seconds elapsed since local midnight (hour and minute only) for a timestamp given in seconds.
    public static int getMinuteOfDay(int timeMillis) {
        // format() is called only to point the formatter's calendar at the instant in the default
        // time zone; its string is discarded and the calendar's hour and minute are read. Seconds
        // are dropped, so 19:30:45 gives 70200. Multiplying by 1000L keeps the millisecond value
        // from overflowing int.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        dateFormat.format(new Date(timeMillis * 1000L));
        int hour = dateFormat.getCalendar().get(Calendar.HOUR_OF_DAY);
        Calendar calendar = dateFormat.getCalendar();
        return (hour * 60 + calendar.get(Calendar.MINUTE)) * 60;
    }

    /**
     * Rebuilds the list from runs cut at type 7 and type 8 entries; a run is bracketed and kept
     * only if it then holds more than two entries, so lone entries and bare marker pairs
     * disappear. Example: [7, A, 8, 7, 8] keeps [7, A, 8] and drops the trailing [7, 8].
     */
    public static void fixSleepDetailList(List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> sleepDetailDataList) {
        List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> listOfList = new ArrayList();
        List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> list = new ArrayList();
        for(int i = 0; i < sleepDetailDataList.size(); i++) {
            com.yc.nadalsdk.bean.SciSleepData.SleepDetailData data = sleepDetailDataList.get(i);
            list.add(data);
            if(data.getSleepType() == 7) {
                if(list.size() > 1) {
                    ensureSleepBoundaries(list);
                    addSegmentIfValid(listOfList, list);
                }
                // The entries were already copied into listOfList by addAll, so clearing and
                // reusing this buffer does not affect what was kept.
                list.clear();
                list.add(data);
            } else if(data.getSleepType() == 8) {
                if(list.size() > 1) {
                    ensureSleepBoundaries(list);
                    addSegmentIfValid(listOfList, list);
                }
                list.clear();
            }
        }

        if(list.size() > 1) {
            ensureSleepBoundaries(list);
            addSegmentIfValid(listOfList, list);
        }

        sleepDetailDataList.clear();
        sleepDetailDataList.addAll(listOfList);
    }

    public static void addSegmentIfValid(List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> listOfList, List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> list) {
        if(list.size() > 2) {
            listOfList.addAll(list);
        }
    }


    // Whether the segment starts before and ends after 20:00 local time.
    public static boolean crossesSleepBoundary(com.yc.nadalsdk.bean.SciSleepData.SleepDetailData data) {
        // Both ends are compared as time of day, so a segment ending exactly at 20:00 does not
        // count, nor does one from 21:00 to 02:00, whose start is already past 20:00.
        if (data != null) {
            int tempStartTime = getMinuteOfDay(data.getStartTime());
            int tempEndTime = getMinuteOfDay(data.getEndTime());
            if (tempStartTime < 72000 && tempEndTime > 72000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds one session. A total sleepTime under 180 returns it unchanged, markers included.
     * Otherwise every gap between consecutive entries is filled with a type 3 entry and all type 7
     * and 8 entries are removed. One zero-length 7 is then added at the first remaining start and
     * one 8 at the last remaining end.
     */
    public static List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> mergeSegment(List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> list) {
        int sumSleepTime = 0;
        for (com.yc.nadalsdk.bean.SciSleepData.SleepDetailData data: list) {
            sumSleepTime += data.getSleepTime();
        }
        if (sumSleepTime < 180) {
            return list;
        }
        List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> res = new ArrayList<>();
        com.yc.nadalsdk.bean.SciSleepData.SleepDetailData lastData = list.get(0);
        res.add(lastData);
        for (int i = 1; i < list.size(); i++) {
            com.yc.nadalsdk.bean.SciSleepData.SleepDetailData nextData = list.get(i);
            // Markers are zero-length, so the gap between one group's 8 at 1000 and the next
            // group's 7 at 1300 becomes a type 3 entry from 1000 to 1300 with sleepTime 5.
            if (lastData.getEndTime() != nextData.getStartTime()) {
                com.yc.nadalsdk.bean.SciSleepData.SleepDetailData temp = new com.yc.nadalsdk.bean.SciSleepData.SleepDetailData();
                temp.setStartTime(lastData.getEndTime());
                temp.setEndTime(nextData.getStartTime());
                temp.setSleepType(3);
                temp.setSleepTime((temp.getEndTime() - temp.getStartTime()) / 60);
                res.add(temp);
            }
            res.add(nextData);
            lastData = nextData;
        }
        for (int i2 = res.size() - 1; i2 >= 0; i2--) {
            if (res.get(i2).getSleepType() == 7 || res.get(i2).getSleepType() == 8) {
                res.remove(i2);
            }
        }
        com.yc.nadalsdk.bean.SciSleepData.SleepDetailData de = new com.yc.nadalsdk.bean.SciSleepData.SleepDetailData();
        de.setStartTime(res.get(0).getStartTime());
        de.setEndTime(res.get(0).getStartTime());
        de.setSleepType(7);
        res.add(0, de);
        com.yc.nadalsdk.bean.SciSleepData.SleepDetailData de2 = new com.yc.nadalsdk.bean.SciSleepData.SleepDetailData();
        de2.setStartTime(res.get(res.size() - 1).getEndTime());
        de2.setEndTime(res.get(res.size() - 1).getEndTime());
        de2.setSleepType(8);
        res.add(de2);
        return res;
    }

    /**
     * Seconds from the start's hour and minute to 20:00, e.g. 1800 for a 19:30 start;
     * sleepHandleMerge calls it only after crossesSleepBoundary, where the result is positive.
     * Returns 0 for null.
     */
    public static int getOffsetToBoundary(com.yc.nadalsdk.bean.SciSleepData.SleepDetailData data) {
        if (data != null) {
            return 72000 - getMinuteOfDay(data.getStartTime());
        }
        return 0;
    }

    /**
     * Adds a zero-length type 7 at the first entry's start and a zero-length type 8 at the last
     * entry's end, each only when missing; the list is changed in place and must not be empty.
     */
    public static void ensureSleepBoundaries(@NonNull List<com.yc.nadalsdk.bean.SciSleepData.SleepDetailData> sleepDetailDataList) {
        com.yc.nadalsdk.bean.SciSleepData.SleepDetailData firstData = sleepDetailDataList.get(0);
        if(firstData.getSleepType() != 7) {
            com.yc.nadalsdk.bean.SciSleepData.SleepDetailData startData = new com.yc.nadalsdk.bean.SciSleepData.SleepDetailData();
            startData.setStartTime(firstData.getStartTime());
            startData.setEndTime(firstData.getStartTime());
            startData.setSleepType(7);
            sleepDetailDataList.add(0, startData);
        }

        if(sleepDetailDataList.get(sleepDetailDataList.size() - 1).getSleepType() != 8) {
            com.yc.nadalsdk.bean.SciSleepData.SleepDetailData endData = new com.yc.nadalsdk.bean.SciSleepData.SleepDetailData();
            endData.setStartTime(sleepDetailDataList.get(sleepDetailDataList.size() - 1).getEndTime());
            endData.setEndTime(sleepDetailDataList.get(sleepDetailDataList.size() - 1).getEndTime());
            endData.setSleepType(8);
            sleepDetailDataList.add(endData);
        }
    }
}
