package app.ble.command;

/**
 * Length of a hex or unicode-hex string in units of the given digit count.
 */
public final class ByteLengthUtil {

    private ByteLengthUtil() {
    }

    /** The number of whole units of {@code digits} characters in {@code text}. */
    public static int byteLength(String text, int digits) {
        return text.length() / digits;
    }
}
