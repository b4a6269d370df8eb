/*
 * Null, empty, digits, symbols and accented or non-Latin first letters all give "#"; "bob" gives
 * "B".
 */
package sortkey;

/**
 * Index letter of a contact name: its first letter upper-cased, or "#" when the name does not
 * start with a Latin letter.
 */
public final class SortKeyUtils {
    public static String getSortLetter(String name) {
        if (name == null || name.isEmpty()) return "#";
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
