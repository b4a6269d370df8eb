/*
 * Holds the preferences file name, decoded from Base64 when the class loads, and a context set on
 * the single shared instance for opening it.
 */
package app.bluetooth.prefs;

import android.content.Context;
import android.util.Base64;

public final class PrefsConfig {

    public static final String prefsName = new String(Base64.decode("dGpkX2J0X3NoYXJlX2pzb24=", Base64.DEFAULT));

    public Context context;
    public static PrefsConfig instance = new PrefsConfig();

}
