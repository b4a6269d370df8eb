/*
 * Lists devices found by a scan. Each ScanDevice is set on its row binding, and the row gets a
 * click listener holding this adapter and that device, which reads itemClickListener when tapped.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.ScanDeviceDiffCallback;
import app.watch.settings.ScanDevice;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ItemScanWatchBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

public class ScanDeviceListAdapter extends SimpleDataBindingAdapter {
    /**
     * The click listener reads this field at tap time, so a listener set after rows are bound
     * still takes effect; while it is null, taps are ignored.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Declares no methods; the click listener casts an instance to
     * ScanDeviceActivity.ItemClickHandler to reach the activity.
     */
    public interface OnItemClickListener {
    }

    public ScanDeviceListAdapter(Context context) {
        super(context, R.layout.item_scan_watch, scanDeviceDiffCallback());
    }

    /**
     * The ScanDeviceDiffCallback is made once and cached in AdapterCallbacks for every instance.
     */
    private static ScanDeviceDiffCallback scanDeviceDiffCallback() {
        AdapterCallbacks callbacks = AdapterCallbacks.INSTANCE;
        if (callbacks.scanDeviceCallback == null) {
            callbacks.scanDeviceCallback = new ScanDeviceDiffCallback();
        }
        return callbacks.scanDeviceCallback;
    }

    @Override
    public final void onBindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        ItemScanWatchBinding itemScanWatchBinding = (ItemScanWatchBinding) binding;
        ScanDevice scanDeviceItem = (ScanDevice) item;
        itemScanWatchBinding.setItem(scanDeviceItem);
        holder.itemView.setOnClickListener(new ScanDeviceItemClickListener(this, scanDeviceItem));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
