/*
 * Extractor is the only member: given a Context, it returns the value as a string.
 */
package version;

import android.content.Context;

/**
 * A value about the app or the phone (SDK levels, device type) read from a Context.
 */
public final class VersionComponent {
    public interface Extractor {
        String extract(Context context);
    }
}
