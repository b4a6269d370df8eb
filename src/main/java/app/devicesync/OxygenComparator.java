/*
 * Orders blood-oxygen samples by ascending time by subtracting their times, so sorting puts the
 * earliest first.
 */
package app.devicesync;

import com.yc.nadalsdk.bean.FitnessOxygenData;

import java.util.Comparator;

public final class OxygenComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        FitnessOxygenData o1obj =  (FitnessOxygenData)o1;
        FitnessOxygenData o2obj =  (FitnessOxygenData)o2;
        return o1obj.getTime() - o2obj.getTime();
    }
}
