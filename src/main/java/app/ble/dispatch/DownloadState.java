/*
 * A plain public holder for one file download: a byte buffer, the destination file, offset and
 * length, a list and the multi-file callback.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.listener.FileService;

import java.io.File;
import java.util.ArrayList;

public final class DownloadState {
    public static DownloadState instance;
    public byte[] buffer = new byte[0];
    public File file;
    public int offset = 0, length = 0;
    public ArrayList list = new ArrayList();
    public FileService.MultiCallback callback;
}
