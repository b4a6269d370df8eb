/*
 * Orders WatchSport items by ascending sportMode, comparing the two mode numbers by subtraction.
 */
package sport.ui.listeners;

import com.evnenex.datastore.data.bean.WatchSport;

import java.util.Comparator;

/**
 * Comparator for WatchSport objects.
 */
public final class WatchSportComparator implements Comparator<WatchSport> {

    @Override
    public final int compare(WatchSport a, WatchSport b) {
        return a.sportMode - b.sportMode;
    }
}
