package androidx.health.platform.client.impl.ipc;

import android.bluetooth.BluetoothDevice;
import android.graphics.Canvas;
import android.os.IInterface;

import callbacks.ListenerCallback;

import com.evnenex.iot.fit.ui.aidial.AiHistoryMessageAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.common.util.concurrent.e_2;

import io.reactivex.functions.Consumer;

import params.ParamsHost;

import callbacks.A2dpProfileListener;

import app.protocol.BaseError;

import switching.DeviceSwitchListener;

/** Shared callback; {@code a} selects the role this instance plays for {@code b}. */
public final class c_2 implements RemoteFutureOperation, Consumer, AiHistoryMessageAdapter.AiHistoryItemClickListener, CanvasCompat.CanvasOperation,
        ListenerCallback, ParamsHost.ListenerAction {
    public final int a;
    public final Object b;

    public c_2(Object target, int kind) {
        a = kind;
        b = target;
    }

    @Override
    public final void accept(Object o) {
        // Kind 1 logs under DataPageRequest and every other kind under SportRequest. Only the
        // message is logged, with no stack trace.
        switch (a) {
            case 1:
                {
                    Throwable e = (Throwable) o;
                    LogUtils.e("DataPageRequest", e.getMessage());
                    return;
                }
            default:
                {
                    Throwable e = (Throwable) o;
                    LogUtils.e("SportRequest", e.getMessage());
                    return;
                }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // The same device held in b is passed to every listener this is invoked with.
        BluetoothDevice device = (BluetoothDevice) this.b;
        ((DeviceSwitchListener) listener).onSwitchConnectedDevice(device);
    }

    @Override
    public final void deliver(Object listener) {
        // The error held in b is delivered to each listener, which must be an A2dpProfileListener.
        BaseError error = (BaseError) this.b;
        ((A2dpProfileListener) listener).onError(error);
    }

    @Override
    public final void execute(Object o, e_2 future) {
        // This ignores a and delegates with b as the RemoteOperation.
        Client.b((RemoteOperation) b, (IInterface) o, future);
    }

    @Override
    public final void run(Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout) b, canvas);
    }
}
