/*
 * Chooses a watch command by kind. Kind 0 queries the screen-on duration and emits the value the
 * device returns. Any other kind sends the find-wear command with argument 0 through the shared
 * logging helper.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class DeviceQueryTask implements ObservableOnSubscribe {
    public final int kind;
    public final UteAtbSdkManager manager;

    public DeviceQueryTask(UteAtbSdkManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Although default is written first, kind 0 still goes to its own case. For example, kind
        // 1 or -1 sends setFindWearCmd(0).
        switch (this.kind) {
            default: {
                androidx.activity.result.WatchResponseLogger.logAndEmit(this.manager.uteBleConnection.setFindWearCmd(0),
                        new StringBuilder("setFindWearCmd  response = "), "UteAtbSdkManager", emitter,
                        "UteAtbSdkManager");
                break;
            }
            case 0: {
                Response<Integer> response = this.manager.uteBleConnection.queryScreenOnDuration();
                LogUtils.e("UteAtbSdkManager", "getDeviceOperatorState response =" + com.blankj.utilcode.util.GsonUtils.toJson(response));
                // Emits the response's data. A null value here is turned into an error by RxJava
                // 2's create emitter.
                emitter.onNext(response.getData());
                break;
            }
        }
    }
}
