/*
 * Orders stress samples by ascending time by subtracting their times, so sorting puts the earliest
 * first.
 */
package app.devicesync;

import com.yc.nadalsdk.bean.StressData;

import java.util.Comparator;

public final class StressComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        StressData o1obj =  (StressData)o1;
        StressData o2obj =  (StressData)o2;
        return o1obj.getTime() - o2obj.getTime();
    }
}
