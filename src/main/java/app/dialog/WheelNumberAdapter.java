/*
 * Maps indices 0 to maxIndex to zero-padded two-digit strings, e.g. maxIndex 59 gives 60 items
 * from "00" to "59". Out-of-range indices return 0, and indexOf parses an item's text back to its
 * index.
 */
package app.dialog;

import java.util.Locale;

public final class WheelNumberAdapter implements WheelAdapter {
    public int maxIndex;

    public WheelNumberAdapter(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    @Override // WheelAdapter
    public final int getItemsCount() {
        return this.maxIndex + 0 + 1;
    }

    @Override // WheelAdapter
    public final Object getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return 0;
        }
        // Index 7 becomes "07"; indices above 99 print all their digits.
        return String.format(Locale.CHINA, "%02d", Integer.valueOf(index + 0));
    }

    @Override // WheelAdapter
    public final int indexOf(Object obj) {
        return Integer.parseInt(obj + "") - 0;
    }
}
