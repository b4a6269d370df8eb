/*
 * The static fields start at the defaults below, and init overwrites any of them found in the
 * conf.json object, so callers must run init before reading them to see the file's values. Keys
 * missing from the file keep their current values, and unknown keys are skipped. A missing file or
 * malformed JSON stops reading at that point and logs once.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;
import android.util.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * The old live workout's location settings: these defaults, or the same keys of conf.json in the
 * app's external media folder, as the main version's workout reads them.
 */
public class ConfUtils {
    public static boolean GPS_ONLY = false;
    /** Seconds between fixes. */
    public static int INTERVAL_LOCATION = 1;
    /** Tenths of a metre a fix must move. */
    public static int MIN_DISTANCE = 1;
    /** The largest accuracy radius, in metres, a fix may have. */
    public static int LOCATION_ACCURACY = 50;
    /** How many fixes the speed is averaged over. */
    public static int SPEED_AVG = 5;

    public static void init(Context context) {
        // Uses the first external media directory; a null entry, when that storage is unavailable,
        // returns early and keeps the defaults.
        File dir = context.getExternalMediaDirs()[0];
        if (dir == null) return;
        // try-with-resources closes the reader, and with it the file stream, on every path.
        try (JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(new File(dir, "conf.json")), "UTF-8"))) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("GPS_ONLY")) GPS_ONLY = reader.nextBoolean();
                else if (name.equals("INTERVAL_LOCATION")) INTERVAL_LOCATION = reader.nextInt();
                else if (name.equals("MIN_DISTANCE")) MIN_DISTANCE = reader.nextInt();
                else if (name.equals("LOCATION_ACCURACY")) LOCATION_ACCURACY = reader.nextInt();
                else if (name.equals("SPEED_AVG")) SPEED_AVG = reader.nextInt();
                else reader.skipValue();
            }
        } catch (Exception e) {
            LogUtils.i("Conf", "read conf from file fail.");
        }
    }

    /** Metres to kilometres. */
    public static float getDistance(float meters) {
        // Example: 1500 m gives 1.5.
        return meters / 1000f;
    }

    /** Distances are kept in kilometres; GPSUtils turns them into the unit shown. */
    public static String getDistanceUnit() {
        return "";
    }
}
