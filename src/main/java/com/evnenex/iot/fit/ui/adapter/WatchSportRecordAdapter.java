/*
 * Lists sport records in the watch history layout. Each GpsRouteResult is set on the row binding
 * as its item, and the row gets a WatchSportRecordClickListener built from this adapter and that
 * record.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.SportRecordDiffCallback;
import app.adapter.WatchSportRecordClickListener;
import app.watch.settings.GpsRouteResult;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ItemSportWatchHistoryBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

public class WatchSportRecordAdapter extends SimpleDataBindingAdapter {
    public WatchSportRecordAdapter(Context context) {
        super(context, R.layout.item_sport_watch_history, sportRecordDiffCallback());
    }

    /**
     * Uses the same cached sportRecordCallback as SportRecordAdapter, so both adapters diff with
     * one SportRecordDiffCallback instance.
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
        ItemSportWatchHistoryBinding itemSportRecordLayoutBinding = (ItemSportWatchHistoryBinding) binding;
        GpsRouteResult sportRecordItem = (GpsRouteResult) item;
        // Unlike SportRecordAdapter, which calls setRecord on its own layout, this row binding
        // takes the record through setItem.
        itemSportRecordLayoutBinding.setItem(sportRecordItem);
        holder.itemView.setOnClickListener(new WatchSportRecordClickListener(this, sportRecordItem));
    }
}
