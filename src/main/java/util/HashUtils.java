/*
 * Installs a new RangeWheelAdapter over min and max, replacing any adapter the wheel already had.
 */
package util;

import com.evnenex.iot.fit.widgets.WheelView;

import app.dialog.RangeWheelAdapter;

/**
 * Fills a wheel with the whole numbers min..max.
 */
public final class HashUtils {

    public static void setRangeAdapter(int min, int max, WheelView wheelView) {
        wheelView.setAdapter(new RangeWheelAdapter(min, max));
    }
}
