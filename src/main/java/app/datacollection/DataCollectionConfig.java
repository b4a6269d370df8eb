/*
 * Decides whether data collection is on by default for one app id. The flag is read first from
 * that app's device-protected SharedPreferences, then from the application's manifest metadata,
 * and is true if neither has it. The result is fixed in dataCollectionEnabled at construction.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import registry.Registrar;

public final class DataCollectionConfig {

    public final Registrar registrar;
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String appId, Registrar registrar) {
        // Device-protected storage can be read before the user unlocks the device, so this lookup
        // also works during direct boot.
        Context ctx = ContextCompat.createDeviceProtectedStorageContext(context);
        // Each app id gets its own file; for example, app id abc opens
        // com.google.firebase.common.prefs:abc.
        String prefsName = "com.google.firebase.common.prefs:" + appId;
        SharedPreferences prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.registrar = registrar;

        boolean enabled = true;
        // contains is checked first because getBoolean alone cannot tell a stored true from the
        // default, and a stored value must win over the manifest.
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager pm = ctx.getPackageManager();
                if (pm != null) {
                    // If the package is not found, or the metadata lacks the key, enabled keeps
                    // its default of true.
                    ApplicationInfo appInfo = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }

}
