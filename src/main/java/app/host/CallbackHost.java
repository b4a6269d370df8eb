/*
 * Rounds day totals half up to two decimals.
 */
package app.host;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Day totals as the day tables store them: calories (kcal) and distance (km) to two decimals. */
public final class CallbackHost {
    public static float calorieValue(float kcal) {
        return round2(kcal);
    }

    public static float distanceValue(float km) {
        return round2(km);
    }

    private static float round2(float value) {
        // Going through Float.toString keeps the short decimal. For 1.005f it gives "1.005", which
        // rounds to 1.01, where the exact binary value would round to 1.00. NaN or infinity makes
        // BigDecimal throw NumberFormatException.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }
}
