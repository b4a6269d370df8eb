/*
 * Lists SettingItem entries by handing each one to the data-bound row layout, which renders it; no
 * click listener is set on the rows here.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.DeviceFunctionDiffCallback;
import app.watch.settings.SettingItem;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.DeviceFunctionItemLayoutBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

public class DeviceFunctionAdapter extends SimpleDataBindingAdapter {
    public DeviceFunctionAdapter(Context context) {
        super(context, R.layout.device_function_item_layout, deviceFunctionDiffCallback());
    }

    /**
     * The diff callback is created once and cached in the shared AdapterCallbacks instance, so
     * every DeviceFunctionAdapter uses the same object.
     */
    private static DeviceFunctionDiffCallback deviceFunctionDiffCallback() {
        AdapterCallbacks callbacks = AdapterCallbacks.INSTANCE;
        if (callbacks.deviceFunctionCallback == null) {
            callbacks.deviceFunctionCallback = new DeviceFunctionDiffCallback();
        }
        return callbacks.deviceFunctionCallback;
    }

    @Override
    public final void onBindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        // Binding casts the item to SettingItem, so the list must hold only those objects.
        DeviceFunctionItemLayoutBinding deviceFunctionItemLayoutBinding = (DeviceFunctionItemLayoutBinding) binding;
        SettingItem deviceFuncItem = (SettingItem) item;
        deviceFunctionItemLayoutBinding.setItem(deviceFuncItem);
    }
}
