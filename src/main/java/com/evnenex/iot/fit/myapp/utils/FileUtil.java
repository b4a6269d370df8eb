/*
 * checkDirPath creates any missing parent folders with mkdirs and returns the same string whether
 * or not that succeeded.
 */
package com.evnenex.iot.fit.myapp.utils;

import java.io.File;

/**
 * Files of the old pages.
 */
public class FileUtil {
    /** Makes the folder if it is missing and returns its path. */
    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }
}
