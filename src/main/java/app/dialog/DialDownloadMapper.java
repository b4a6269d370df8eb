/*
 * An RxJava function that ignores its input and downloads the dial file named on the
 * WatchTransferDialog, blocking until done. It saves to the app's external files directory as
 * dialName plus .bin, logs the result status, and throws when HttpDownloader returns -1 so the
 * stream errors; any other status is emitted as an Integer.
 */
package app.dialog;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.yc.pedometer.dial.HttpDownloader;
import com.yc.pedometer.dial.OnlineDialUtil;

public final class DialDownloadMapper implements io.reactivex.functions.Function {
    public final WatchTransferDialog dialog;

    public DialDownloadMapper(WatchTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        WatchTransferDialog dialog = this.dialog;
        String url = dialog.downloadUrl;
        // The directory path ends with a slash so the file name can be passed separately.
        String dirPath = dialog.context.getExternalFilesDir(null) + "/";
        StringBuilder fileName = new StringBuilder();
        fileName.append(dialog.dialName);
        fileName.append(".bin");
        int downloadFile = HttpDownloader.downloadFile(url, dirPath, fileName.toString());
        StringBuilder message = new StringBuilder();
        message.append("下载结果状态 =");
        message.append(downloadFile);
        OnlineDialUtil.LogI(message.toString());
        // Only -1 counts as failure; every other code goes downstream unchanged.
        if (downloadFile == -1) {
            throw new Exception(dialog.context.getString(R.string.downError));
        }
        return Integer.valueOf(downloadFile);
    }
}
