/*
 * Runs one of two device queries on each subscription, chosen by kind, and emits the result. Kind
 * 1 asks whether the device Bt3 switch is on, and any other kind reads the automatic stress
 * interval. Each response is logged as JSON before the value is emitted.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class DeviceStateQueryTask implements Consumer, ObservableOnSubscribe {

    public final int kind;
    public final UteAtbSdkManager manager;

    public DeviceStateQueryTask(UteAtbSdkManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 1:
                Response<DeviceBt3StateInfo> queryDeviceBt3State = manager.uteBleConnection.queryDeviceBt3State();
                boolean isBtOpen;
                LogUtils.d("UteAtbSdkManager", "queryDeviceBt3State response is " + com.blankj.utilcode.util.GsonUtils.toJson(queryDeviceBt3State));
                // A failed query counts as off, so subscribers get false rather than an error; on
                // success, only a switch value of 1 gives true.
                if (queryDeviceBt3State.isSuccess()) {
                    isBtOpen = queryDeviceBt3State.getData().getDeviceBtSwitch() == 1;
                } else {
                    isBtOpen = false;
                }
                emitter.onNext(isBtOpen);
                break;
            default:
                Response<Integer> queryAutoStressInterval = manager.uteBleConnection.queryAutoStressInterval();
                LogUtils.e("UteAtbSdkManager", "queryAutoStressInterval response =" + com.blankj.utilcode.util.GsonUtils.toJson(queryAutoStressInterval));
                emitter.onNext(queryAutoStressInterval.getData());
                break;
        }
    }

    @Override
    public void accept(Object o) {
        manager.getClass();
    }
}
