/*
 * Sorts Integer values in ascending order by subtracting the second value from the first.
 */
package sport.ui.listeners;

import java.util.Comparator;

/**
 * Comparator for Integer objects.
 */
public final class IntegerOrderComparator implements Comparator<Integer> {

    @Override
    public final int compare(Integer a, Integer b) {
        return a - b;
    }
}
