/*
 * Packs one captured object and a kind into a callback. It can log a stream error, notify a
 * listener of an error or a switched device, or run a remote operation through Client. accept logs
 * the throwable's message under a tag chosen by kind. invoke delivers target to a listener, as a
 * BaseError for kind 5 and as a BluetoothDevice otherwise. execute passes target, the bound
 * interface and the future to the static Client.b.
 */
package androidx.health.platform.client.impl.ipc;

import android.bluetooth.BluetoothDevice;
import android.os.IInterface;

import com.evnenex.iot.fit.ui.aidial.AiHistoryMessageAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.google.common.util.concurrent.SettableFuture;

import io.reactivex.functions.Consumer;

import app.bluetooth.events.A2dpCallback;

import params.ParamsHost;

import callbacks.A2dpProfileListener;

import app.protocol.BaseError;

import rcsp.DeviceSwitchListener;

/** Shared callback; {@code kind} selects the role this instance plays for {@code target}. */
public final class AiHistoryAndErrorCallbacks implements RemoteFutureOperation, Consumer, AiHistoryMessageAdapter.AiHistoryItemClickListener,
        A2dpCallback, ParamsHost.ListenerAction {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target before kind, and validates neither.
     */
    public AiHistoryAndErrorCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // Kind 1 logs under DataPageRequest and every other kind under SportRequest. Only the
        // message is logged, with no stack trace.
        switch (kind) {
            case 1:
                {
                    // o must be a Throwable. If getMessage returns null, that null is what gets
                    // logged.
                    Throwable e = (Throwable) o;
                    LogUtils.e("DataPageRequest", e.getMessage());
                    return;
                }
            default:
                {
                    // This branch differs from kind 1 only in the tag. A null o throws
                    // NullPointerException at getMessage.
                    Throwable e = (Throwable) o;
                    LogUtils.e("SportRequest", e.getMessage());
                    return;
                }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 5 selects the error branch. Every other kind, including 1, takes the device branch.
        switch (kind) {
            case 5:
                {
                    // The error held in target is delivered to each listener, which must be an A2dpProfileListener.
                    BaseError error = (BaseError) this.target;
                    ((A2dpProfileListener) listener).onError(error);
                    return;
                }
            default:
                {
                    // The same device held in target is passed to every listener this is invoked with.
                    BluetoothDevice device = (BluetoothDevice) this.target;
                    ((DeviceSwitchListener) listener).onSwitchConnectedDevice(device);
                    return;
                }
        }
    }

    @Override
    public final void execute(Object o, SettableFuture future) {
        // This ignores kind and delegates with target as the RemoteOperation.
        Client.b((RemoteOperation) target, (IInterface) o, future);
    }
}
