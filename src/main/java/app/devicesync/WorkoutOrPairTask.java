/*
 * Runs one of three watch requests on each subscription, chosen by kind. Kind 0 sets camera status
 * twice, kind 1 reads workout management info, and any other kind calls requestDevicePairBt3. Kind
 * 1 and the default log their response as JSON and emit data taken from it.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class WorkoutOrPairTask implements ObservableOnSubscribe {

    public final int kind;
    public final UteAtbSdkManager manager;

    public WorkoutOrPairTask(UteAtbSdkManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 0:
                UteAtbSdkManager it = manager;
                // Status 1 is sent first and its response is only logged; status 0 follows at
                // once, and only that response goes to logAndEmit.
                Response cameraStatus = it.uteBleConnection.setCameraStatus(1);
                LogUtils.e("UteAtbSdkManager", "setCameraStatus  response = " + com.blankj.utilcode.util.GsonUtils.toJson(cameraStatus));
                androidx.activity.result.WatchResponseLogger.logAndEmit(it.uteBleConnection.setCameraStatus(0),
                        new StringBuilder("setCameraStatus  response = "), "UteAtbSdkManager", emitter,
                        "UteAtbSdkManager");
                break;
            case 1:
                UteAtbSdkManager it2 = manager;
                Response<WorkOutManageInfo> queryWorkOutManageInfo = it2.uteBleConnection.queryWorkOutManageInfo();
                LogUtils.d("UteAtbSdkManager", "Override response is " + com.blankj.utilcode.util.GsonUtils.toJson(queryWorkOutManageInfo));
                emitter.onNext(queryWorkOutManageInfo.getData());
                break;
            default:
                // it2 was declared in case 1, and because a switch body is one scope, this branch
                // reuses the name after assigning it.
                it2 = manager;
                Response requestDevicePairBt3Response = it2.uteBleConnection.requestDevicePairBt3();
                LogUtils.d("UteAtbSdkManager", "requestDevicePairBt3 response is " + com.blankj.utilcode.util.GsonUtils.toJson(requestDevicePairBt3Response));
                // Subscribers get only the success flag, not the response data.
                emitter.onNext(requestDevicePairBt3Response.isSuccess());
                break;
        }
    }
}
