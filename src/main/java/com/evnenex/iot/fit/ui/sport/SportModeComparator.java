/*
 * Orders `WatchSport` objects by ascending `sportMode`, as the `sortOf` comparator used when
 * adding a single sport.
 */
package com.evnenex.iot.fit.ui.sport;

import com.evnenex.datastore.data.bean.WatchSport;

import java.util.Comparator;

public final class SportModeComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return ((WatchSport)o1).sportMode - ((WatchSport)o2).sportMode;
    }

}
