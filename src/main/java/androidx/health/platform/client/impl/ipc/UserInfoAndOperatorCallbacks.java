/*
 * Lets one captured target and kind act as an Rx consumer of user info results or errors, an Rx
 * source that reads the device operator state, and a remote operation. accept logs errors for
 * kinds 2 and 3 and otherwise stores the DataResult in the request's infoResult. subscribe emits
 * one DeviceOperator, an empty one while UteAtbSdkManager.isDisabled is set. execute passes
 * target, the bound interface and the future to the static Client.c.
 */
package androidx.health.platform.client.impl.ipc;

import android.os.IInterface;


import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.common.util.concurrent.SettableFuture;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;

import io.reactivex.ObservableEmitter;

/** Shared callback; {@code kind} selects the role this instance plays for {@code target}. */
public final class UserInfoAndOperatorCallbacks implements RemoteFutureOperation, ObservableOnSubscribe, Consumer {
    public final int kind;
    public final Object target;

    public UserInfoAndOperatorCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // Only kinds 2 and 3 are treated as errors here. Any other kind falls to the default
        // branch, which requires target to be a UserInfoRequest and o a DataResult, or the casts
        // throw ClassCastException.
        switch (kind) {
            case 2:
                {
                    Throwable e = (Throwable) o;
                    // Only the message is logged, under the DataPageRequest tag. No stack trace is
                    // printed.
                    LogUtils.e("DataPageRequest", e.getMessage());
                    return;
                }
            case 3:
                {
                    Throwable e = (Throwable) o;
                    // Kind 3 logs a fixed line, then prints the stack trace, then logs the
                    // message, so the output appears in that order.
                    LogUtils.e("SportRequest", "postSportRideData fail");
                    e.printStackTrace();
                    LogUtils.e("SportRequest", e.getMessage());
                    return;
                }
            default:
                {
                    UserInfoRequest request = (UserInfoRequest) this.target;
                    DataResult result = (DataResult) o;
                    // The result is stored as received, whether it succeeded or failed. Its code
                    // is not checked here.
                    request.infoResult.setValue(result);
                    return;
                }
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager manager = (UteAtbSdkManager) this.target;
        // While this flag is set, the device controller is never queried and an empty
        // DeviceOperator is emitted instead.
        if (UteAtbSdkManager.isDisabled) {
            emitter.onNext(new DeviceOperator());
        } else {
            // This branch dereferences the manager and its connection, so both must be non-null.
            // The disabled branch touches neither.
            Response<DeviceOperator> deviceOperatorState = manager.uteBleConnection.getDeviceOperatorState();
            LogUtils.e("UteAtbSdkManager",
                    new StringBuilder("getDeviceOperatorState response =")
                    .append(GsonUtils.toJson(deviceOperatorState)).toString());
            // Both branches emit exactly one item and never signal completion, so the subscriber
            // must not wait for onComplete.
            emitter.onNext(deviceOperatorState.getData());
        }
    }

    @Override
    public final void execute(Object o, SettableFuture future) {
        // This ignores kind: target must be a RemoteOperation and o the bound IInterface, whatever
        // kind this instance was built with.
        Client.c((RemoteOperation) target, (IInterface) o, future);
    }
}
