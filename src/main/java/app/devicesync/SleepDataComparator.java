/*
 * Orders sleep records by ascending start time by subtracting their start times, so sorting puts
 * the earliest first.
 */
package app.devicesync;

import com.yc.nadalsdk.bean.SleepData;

import java.util.Comparator;

public final class SleepDataComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        SleepData sleepData =  (SleepData)o1;
        SleepData sleepData2 =  (SleepData)o2;
        return sleepData.getStartTime() - sleepData2.getStartTime();
    }
}
