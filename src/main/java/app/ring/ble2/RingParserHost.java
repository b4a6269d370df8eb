/*
 * Holds the one shared parser host that RingResponseParser reads through instance.
 */
package app.ring.ble2;

public final class RingParserHost extends RingParserBase {
    public static RingParserHost instance = new RingParserHost();
}
