/*
 * Orders heart-rate samples by ascending time by subtracting their times, so a sample at 40 sorts
 * before one at 100.
 */
package app.devicesync;

import com.yc.nadalsdk.bean.FitnessHeartRateData;

import java.util.Comparator;

public final class HeartRateComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        FitnessHeartRateData o1obj =  (FitnessHeartRateData)o1;
        FitnessHeartRateData o2obj =  (FitnessHeartRateData)o2;
        return o1obj.getTime() - o2obj.getTime();
    }
}
