/*
 * Keeps a shared instance with its BtSettings and reads the stored Bluetooth MAC from preferences.
 */
package app.bluetooth.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import storage.BtSettings;

public final class BtMacStore {

    public static BtMacStore instance = new BtMacStore();
    public static Context appContext;

    public BtSettings settings;

    public BtMacStore() {
        this.settings = new BtSettings();
    }

    /**
     * Opens the preferences file named by PrefsConfig.prefsName through
     * PrefsConfig.instance.context, which must already be set, and returns an empty string when
     * bt_mac is absent.
     */
    public static String getBtMac() {
        SharedPreferences prefs = PrefsConfig.instance.context.getSharedPreferences(PrefsConfig.prefsName, Context.MODE_PRIVATE);
        return prefs.getString("bt_mac", "");
    }

}
