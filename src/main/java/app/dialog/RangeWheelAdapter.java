/*
 * Maps wheel indices to the integers min through max inclusive; e.g. min 5 and max 9 give 5 items,
 * index 0 is 5 and index 4 is 9. Out-of-range indices return 0.
 */
package app.dialog;

public final class RangeWheelAdapter implements WheelAdapter {
    public int min;
    public int max;

    public RangeWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public final int getItemsCount() {
        return (this.max - this.min) + 1;
    }

    @Override
    public final Object getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return 0;
        }
        return Integer.valueOf(this.min + index);
    }

    @Override
    public final int indexOf(Object obj) {
        return ((Integer) obj).intValue() - this.min;
    }
}
