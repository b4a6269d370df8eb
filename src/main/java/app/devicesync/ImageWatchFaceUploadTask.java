/*
 * Starts an image watch-face upload on each subscription by passing the file, its type code and a
 * progress callback to the connection. It then logs the returned Future as JSON and emits it.
 * Nothing here waits on the Future, so subscribers get the handle itself rather than a result read
 * from it.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.concurrent.Future;

public final class ImageWatchFaceUploadTask implements ObservableOnSubscribe {

    public final UteAtbSdkManager manager;
    public final File file;
    public final int fileType;
    public final FileService.Callback callback;

    public ImageWatchFaceUploadTask(UteAtbSdkManager manager, File file, int fileType, FileService.Callback callback) {
        this.manager = manager;
        this.file = file;
        this.fileType = fileType;
        this.callback = callback;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager it = manager;
        File file = this.file;
        int fileType = this.fileType;
        // fileType is passed through unchanged, and its meaning is decided by the connection.
        Future uploadImageWatchFaceResponse = it.uteBleConnection.uploadImageWatchFace(file, fileType, callback);
        LogUtils.e("UteAtbSdkManager", "uploadImageWatchFace response =" + com.blankj.utilcode.util.GsonUtils.toJson(uploadImageWatchFaceResponse));
        emitter.onNext(uploadImageWatchFaceResponse);
    }
}
