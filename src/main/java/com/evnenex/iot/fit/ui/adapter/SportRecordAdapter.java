/*
 * Lists sport records. Each GpsRouteResult is set as the row's record, and the row gets a click
 * listener built from this adapter and that record.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.SportRecordClickListener;
import app.adapter.SportRecordDiffCallback;
import app.watch.settings.GpsRouteResult;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ItemSportRecordLayoutBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

public class SportRecordAdapter extends SimpleDataBindingAdapter {
    public SportRecordAdapter(Context context) {
        super(context, R.layout.item_sport_record_layout, sportRecordDiffCallback());
    }

    /**
     * Shares the sportRecordCallback slot of AdapterCallbacks with WatchSportRecordAdapter, so
     * whichever adapter is created first makes the SportRecordDiffCallback that both then use.
     */
    private static SportRecordDiffCallback sportRecordDiffCallback() {
        AdapterCallbacks callbacks = AdapterCallbacks.INSTANCE;
        if (callbacks.sportRecordCallback == null) {
            callbacks.sportRecordCallback = new SportRecordDiffCallback();
        }
        return callbacks.sportRecordCallback;
    }

    @Override
    public final void onBindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        ItemSportRecordLayoutBinding itemSportRecordLayoutBinding = (ItemSportRecordLayoutBinding) binding;
        GpsRouteResult sportRecordItem = (GpsRouteResult) item;
        itemSportRecordLayoutBinding.setRecord(sportRecordItem);
        // The listener is rebuilt on each bind, so a recycled row's listener holds the record that
        // row currently shows.
        holder.itemView.setOnClickListener(new SportRecordClickListener(this, sportRecordItem));
    }
}
