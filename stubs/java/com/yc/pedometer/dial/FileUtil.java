// Stand-in for the vendor SDK's FileUtil (vendor AAR not available): file checks by path.
package com.yc.pedometer.dial;

import java.io.File;

public class FileUtil {
    public boolean isFileExist(String path) { return new File(path).exists(); }

    public boolean deleteFile(String path) { return new File(path).delete(); }
}
