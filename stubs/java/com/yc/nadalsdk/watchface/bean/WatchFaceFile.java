// Stand-in for the vendor SDK's WatchFaceFile bean (vendor AAR not available): a watch face file to upload.
package com.yc.nadalsdk.watchface.bean;

import java.io.File;

public class WatchFaceFile {
    private final File file;

    public WatchFaceFile(File file) { this.file = file; }

    public File getFile() { return file; }
}
