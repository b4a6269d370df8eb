/*
 * Holds static storage settings: a default device type, a directory that stays null until
 * assigned, and the external storage root and path separator.
 */
package com.evnenex.devices.zhblesdk;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {

    public static String defaultDeviceType = "a01";

    public static File storageDir = null;

    private static final String root = Environment.getExternalStorageDirectory().getPath();

    private static final String pathTag = File.separator;

}
