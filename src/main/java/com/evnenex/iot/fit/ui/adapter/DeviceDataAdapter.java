/*
 * Shows DataItem entries in a list by handing each item to the data-bound row layout, which does
 * all the rendering; no click handling is attached to rows here.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.DeviceDataDiffCallback;
import app.watch.settings.DataItem;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.DeviceDataItemLayoutBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

public class DeviceDataAdapter extends SimpleDataBindingAdapter {
    public DeviceDataAdapter(Context context) {
        super(context, R.layout.device_data_item_layout, deviceDataDiffCallback());
    }

    /**
     * Builds the DeviceDataDiffCallback on first use and keeps it in AdapterCallbacks, so later
     * adapters reuse one instance.
     */
    private static DeviceDataDiffCallback deviceDataDiffCallback() {
        AdapterCallbacks callbacks = AdapterCallbacks.INSTANCE;
        if (callbacks.deviceDataCallback == null) {
            callbacks.deviceDataCallback = new DeviceDataDiffCallback();
        }
        return callbacks.deviceDataCallback;
    }

    @Override
    public final void onBindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        // Items must be DataItem objects; any other type fails the cast.
        DeviceDataItemLayoutBinding deviceDataItemLayoutBinding = (DeviceDataItemLayoutBinding) binding;
        DataItem deviceDataItem = (DataItem) item;
        deviceDataItemLayoutBinding.setItem(deviceDataItem);
    }
}
