package com.evnenex.devices.zhblesdk;

import android.bluetooth.BluetoothDevice;

import com.evnenex.iot.fit.request.ForgetPasswordRequest;
import com.kunminx.binding_recyclerview.adapter.BaseDataBindingAdapter;
import com.mvvm.architecture.data.response.DataResult;
import com.zaldevel.ble.callback.UnbindDeviceCallBack;

import app.devicesdk.BoolCallback;

import java.io.Serializable;

import app.callback2.DataCallback;

import app.bluetooth.events.A2dpCallback;
import callbacks.A2dpProfileListener;

// 多个回调接口的合并实现，按 kind 区分具体回调
public final class GenericCallback implements
        UnbindDeviceCallBack,
        io.reactivex.functions.Consumer,
        BaseDataBindingAdapter.OnItemClickListener,
        A2dpCallback,
        DataCallback
{
    public final Object item;
    public final int kind;
    /**
     * The type item must have depends on which interface method is invoked; a mismatch throws
     * ClassCastException at the cast.
     */
    public GenericCallback(Object item,int kind){
        this.kind = kind;
        this.item = item;
    }

    /**
     * This path requires item to be a BoolCallback.
     */
    @Override
    public void unbindDeviceSuccess() {

        ((BoolCallback)item).onResult();
    }

    /**
     * The feedback screen's picture list (kind 4) takes this as its item click listener; the tree
     * holds no action for that click, so it does nothing.
     */
    @Override
    public void onItemClick(int viewId, Object data, int position) {
    }

    @Override
    public void accept(Object o) {
        // Kind 2 posts o as a DataResult. Any other kind expects o to be a Throwable and only logs
        // its message, tagged by kind.
        switch (kind){

            case 2:
                ((ForgetPasswordRequest)item).sendCodeResult.setValue((DataResult)o);
                break;
            case 1:
                com.blankj.utilcode.util.LogUtils.e("DataPageRequest", ((Throwable) o).getMessage());
                break;
            default:
                com.blankj.utilcode.util.LogUtils.e("SportRequest", ((Throwable) o).getMessage());
                break;
        }

    }
    /**
     * Requires value to be an A2dpProfileListener and item a BluetoothDevice.
     */
    @Override
    public void invoke(Object value) {
        ((A2dpProfileListener)value).onMandatoryUpgrade((BluetoothDevice)item);
    }

    @Override
    public void onData(Serializable data) {
        m5.ResultListener listener = (m5.ResultListener)item;
        byte[] audio = (byte[]) data;
        // Null data reports failure with code 12289. With no listener, both outcomes are dropped
        // silently.
        if (audio == null) {
            if (listener != null) {
                listener.onFailed(new protocol.packet.BaseError(12289, "lansanix op error."));
            }
        } else {
            if (listener != null) {
                listener.onSuccess(audio);
            }
        }
    }
}
