/*
 * Rounds GPS coordinates and speeds before they go to the watch.
 */
package e0;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounding of the GPS values sent to the watch. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Half up to six decimal places. */
    public static double round(double value) {
        // new BigDecimal(double) keeps the exact binary value, so a value just below a .5 step can
        // round down.
        return new BigDecimal(value).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    /** To the nearest whole number. */
    public static int roundSpeed(float speed) {
        // Halves round up: 2.5 gives 3 and -2.5 gives -2.
        return Math.round(speed);
    }
}
