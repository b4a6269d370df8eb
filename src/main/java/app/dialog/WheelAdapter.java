/*
 * Contract for wheel data: item count, item at an index, and index of an item.
 */
package app.dialog;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T t);
}
