/*
 * Wheel adapter that reads directly from the String array it was given, keeping the reference
 * rather than a copy. indexOf matches by toString() and falls back to position 0.
 */
package app.dialog;

public final class StringArrayAdapter implements WheelAdapter {
    public String[] items;

    /**
     * 设置可用值
     */
    public StringArrayAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public Object getItem(int index) {
        return items[index];
    }

    /**
     *
     * @param o  需查找的value
     */
    @Override
    public int indexOf(Object o) {
        // Example: with items {"AM","PM"}, o = "PM" returns 1, but "noon" returns 0, the same as a
        // first-item match; a null o throws NullPointerException.
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(o.toString()))
                return i;
        }
        return 0;
    }
}
