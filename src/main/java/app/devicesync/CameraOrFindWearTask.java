/*
 * Wraps one of two fixed watch commands as an RxJava ObservableOnSubscribe. The kind picks the
 * command, and each subscription sends it over the manager's uteBleConnection. The response then
 * goes to WatchResponseLogger.logAndEmit together with a log prefix, a tag and the emitter.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class CameraOrFindWearTask implements ObservableOnSubscribe {

    public final int kind;
    public final UteAtbSdkManager manager;

    public CameraOrFindWearTask(UteAtbSdkManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            // Kind 0 sends camera status 2, and every other kind falls through to setFindWearCmd
            // with argument 1.
            case 0:
                androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setCameraStatus(2),
                        new StringBuilder("setCameraStatus  response = "), "UteAtbSdkManager", emitter,
                        "UteAtbSdkManager");
                break;
            default:
                androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setFindWearCmd(1),
                        new StringBuilder("setFindWearCmd  response = "), "UteAtbSdkManager", emitter,
                        "UteAtbSdkManager");
                break;
        }
    }
}
