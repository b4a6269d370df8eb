/*
 * Handles the callbacks of a multi-file GPS download for WorkoutSyncManager. onStart maps each
 * announced name to a file inside the directory held in metadata, creating that directory when
 * needed and returning null for names that resolve outside it. onCompleted and onFail both pass
 * syncResults to WorkoutSyncManager.collectGpsDataList, so collection goes on whether or not the
 * download succeeds; onFound and onProgress only log.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GpsFileCallback implements FileService.MultiCallback {

    public final WorkoutSyncManager manager;
    /**
     * The directory path that files are written under, passed in as the constructor's result
     * argument.
     */
    public final String metadata;
    /**
     * Handed on to collectGpsDataList when the download ends, whether it succeeded or failed.
     */
    public final List syncResults;

    public GpsFileCallback(WorkoutSyncManager manager, String result, ArrayList data) {
        this.manager = manager;
        this.metadata = result;
        this.syncResults = data;
    }

    @Override
    public final void onCompleted(String fileName) {
        LogUtils.i("下载GPS文件 MultiCallback onCompleted  fileName =" + fileName);
        WorkoutSyncManager.collectGpsDataList(this.manager, this.syncResults);
    }

    @Override
    public final void onFail(int errorCode, Throwable throwable) {
        LogUtils.i("下载GPS文件 MultiCallback onFail  code =" + errorCode + ",throwable =" + throwable);
        WorkoutSyncManager.collectGpsDataList(this.manager, this.syncResults);
    }

    @Override
    public final void onFound(String[] fileNames) {
        LogUtils.i(new StringBuilder("下载GPS文件 MultiCallback onFound  fileNames =").append(new Gson().toJson(fileNames)).toString());
    }

    @Override
    public final void onProgress(String fileName, int progress, int total) {
        LogUtils.i(new StringBuilder("下载GPS文件 MultiCallback onProgress  fileName =").append(fileName).append(",progress =").append(progress).append(",total =").append(total).toString());
    }

    @Override
    public final File onStart(String fileName) {
        LogUtils.i("下载GPS文件 MultiCallback onStart  fileName =" + fileName);
        File directory = new File(this.metadata);
        File file = new File(this.metadata, fileName);
        // The containment check runs before mkdirs, so a rejected name never creates a directory.
        if (!isInsideDirectory(file)) {
            LogUtils.i("下载GPS文件 MultiCallback onStart  invalid fileName =" + fileName);
            return null;
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }

        LogUtils.i("下载GPS文件 MultiCallback onStart  file =" + file);
        return file;
    }

    private boolean isInsideDirectory(File file) {
        try {
            // Canonical paths resolve ".." segments and symbolic links, so a name such as "../x"
            // is judged by where it actually lands.
            String basePath = new File(this.metadata, ".").getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // A trailing separator is required so that a sibling such as /data/gps2 does not count
            // as inside /data/gps.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the directory.
            return false;
        }
    }

}
