/*
 * Holds nothing but the public static instance field, which starts out null.
 */
package watchface.sync;

/** Shared holder for the LZ4 step of the image watch-face upload (net.jpountz.lz4 does the work). */
public final class CompressionHelper {
    public static CompressionHelper instance;
}
