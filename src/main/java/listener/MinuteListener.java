/*
 * One-method callback that a wheel picker calls with the position of the item it settled on.
 */
package listener;

/**
 * Told the index a WheelView settles on after a scroll.
 */
public interface MinuteListener {
    void onItemSelected(int index);
}
