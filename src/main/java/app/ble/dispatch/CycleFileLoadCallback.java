/*
 * Reacts to the end of a file transfer. On completion it reads the whole local file into a byte
 * array, sets the owning WearableDataManager's status to 100000, and hands the bytes and the
 * caller's list to parsePressureFile. A failed transfer sets the status to 408 instead.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public final class CycleFileLoadCallback implements FileService.Callback {
    public final WearableDataManager owner;
    public final File file;
    /**
     * This is the list the caller supplied; it is passed unchanged to parsePressureFile.
     */
    public final List dataList;

    public CycleFileLoadCallback(WearableDataManager owner, File file, ArrayList dataList) {
        this.owner = owner;
        this.file = file;
        this.dataList = dataList;
    }

    @Override
    public void onProgress(int transferred, int total) {
    }

    @Override
    public void onCompleted() {
        try {
            if (!file.exists()) {
                LogUtils.i("周期压力 文件不存在 ");
            }

            FileInputStream inputStream = new FileInputStream(file);
            // available() is taken as the file size and one read() fills the buffer. Any exception
            // before the status line is only logged and leaves the status unchanged.
            int size = inputStream.available();
            byte[] data = new byte[size];
            inputStream.read(data);
            inputStream.close();
            LogUtils.i("周期压力 bytesToHex " + size);
            WearableDataManager manager = owner;
            // Status is set before parsing, so an exception thrown by parsePressureFile still
            // leaves it at 100000.
            manager.status = 100000;
            WearableDataManager.parsePressureFile(manager, data, dataList);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("周期压力 readDataFile Error!" + e.getMessage());
        }

        LogUtils.i("周期压力 onProgress onCompleted = ");
    }

    @Override
    public void onFail(int errorCode, Throwable throwable) {
        LogUtils.e("周期压力 onFail code = " + errorCode);
        owner.status = 408;
    }
}
