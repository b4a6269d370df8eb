/*
 * Starts a watch-face file upload on each subscription with the given transfer callback. It logs
 * the returned Future as JSON and emits it without waiting on it. Subscribers therefore receive
 * the handle itself rather than a result read from it.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.Future;

public final class WatchFaceUploadTask implements ObservableOnSubscribe {

    public final UteAtbSdkManager manager;
    public final WatchFaceFile watchFace;
    public final FileService.Callback callback;

    /**
     * The dialog's TransferCallback is stored in a FileService.Callback field, so it has to be of
     * that type for this assignment to compile.
     */
    public WatchFaceUploadTask(UteAtbSdkManager manager, WatchFaceFile watchFace, WatchTransferDialog.TransferCallback callback) {
        this.manager = manager;
        this.watchFace = watchFace;
        this.callback = callback;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager it = manager;
        WatchFaceFile watchFaceFile = this.watchFace;
        Future uploadWatchFace = it.uteBleConnection.uploadWatchFace(watchFaceFile, callback);
        LogUtils.e("UteAtbSdkManager", "uploadWatchFace response =" + com.blankj.utilcode.util.GsonUtils.toJson(uploadWatchFace));
        emitter.onNext(uploadWatchFace);
    }
}
