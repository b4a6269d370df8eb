/*
 * Maps the default locale to a language code by substring checks on Locale.toString(). It also
 * scales a value by one of two factors.
 */
package app.util;

import java.util.Locale;

public final class LocaleUtils {

    // Multiplies the two values and scales the product by a factor chosen by type
    public static float offsetBUnitBook(float value, float factor, int type) {
        double result;
        if (type == 0) {
            // Type 0 uses 1.036 and any other type uses 0.63. For example, value 10 with factor 2
            // and type 0 gives 20.72; with type 1 it gives 12.6.
            result = value * factor * 1.036d;
        } else {
            result = value * factor * 0.63d;
        }
        return (float) result;
    }

    /**
     * Checks run in order and match anywhere in strings such as "zh_TW" or "pt_BR", so order
     * matters. Hong Kong and Taiwan must be tested before plain "zh", or they would return "zh";
     * for example, "pt_BR" returns "pt". Matching is case-sensitive, so the uppercase country part
     * rarely matches a lowercase code.
     */
    public static String getLanguageCode() {
        if (getLocaleString().contains("zh_HK") || getLocaleString().contains("zh_TW")) {
            return "zh-hant";
        }
        if (getLocaleString().contains("zh")) {
            return "zh";
        }
        if (getLocaleString().contains("de")) {
            return "de";
        }
        if (getLocaleString().contains("ru")) {
            return "ru";
        }
        if (getLocaleString().contains("ms")) {
            return "ms";
        }
        if (getLocaleString().contains("pl")) {
            return "pl";
        }
        if (getLocaleString().contains("ja")) {
            return "ja";
        }
        if (getLocaleString().contains("fr")) {
            return "fr";
        }
        if (getLocaleString().contains("it")) {
            return "it";
        }
        if (getLocaleString().contains("es")) {
            return "es";
        }
        if (getLocaleString().contains("ko")) {
            return "ko";
        }
        if (getLocaleString().contains("pt")) {
            return "pt";
        }
        if (getLocaleString().contains("th")) {
            return "th";
        }
        // Romanian, Bulgarian and Hungarian fall back to English, as do Slovak, Danish and
        // Ukrainian below.
        if (getLocaleString().contains("ro") || getLocaleString().contains("bg") || getLocaleString().contains("hu")) {
            return "en";
        }
        if (getLocaleString().contains("tr")) {
            return "tr";
        }
        if (getLocaleString().contains("cs")) {
            return "cs";
        }
        if (getLocaleString().contains("sk") || getLocaleString().contains("da")) {
            return "en";
        }
        if (getLocaleString().contains("nb")) {
            return "nb";
        }
        if (getLocaleString().contains("sv")) {
            return "sv";
        }
        if (getLocaleString().contains("tl")) {
            // The Tagalog locale maps to "fil".
            return "fil";
        }
        if (getLocaleString().contains("uk")) {
            return "en";
        }
        if (getLocaleString().contains("ar")) {
            return "ar";
        }
        if (getLocaleString().contains("bn")) {
            return "bn";
        }
        if (getLocaleString().contains("nl")) {
            return "nl";
        }
        // Any other locale, English included, returns "en".
        return "en";
    }

    public static String getLocaleString() {
        // Gives forms such as "en_US" or "zh_TW". It is rebuilt on every check, so a locale change
        // takes effect on the next call.
        return Locale.getDefault().toString();
    }
}
