/*
 * Formats goal distances as text.
 */
package format;

import java.text.DecimalFormat;

/**
 * Shows a goal distance with at most three decimals and no trailing zeros: 5.0 gives "5", 3.105 gives "3.105".
 */
public final class DecimalFormatter {

    public static String format(float value) {
        // Decimal symbols follow the default locale, and extra digits round half-even.
        return new DecimalFormat("0.###").format(value);
    }
}
