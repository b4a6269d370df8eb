/*
 * Contents never compare equal, so every tile kept across a list update is rebound, which shows
 * values changed in place. A new object for a tile counts as a removal plus an insertion.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.watch.settings.DataItem;

/**
 * Home data tiles are compared as objects: each tile is built once and its values change in place.
 */
public final class DeviceDataDiffCallback extends DiffUtil.ItemCallback<DataItem> {
    @Override
    public boolean areItemsTheSame(DataItem oldItem, DataItem newItem) {
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(DataItem oldItem, DataItem newItem) {
        return false;
    }
}
