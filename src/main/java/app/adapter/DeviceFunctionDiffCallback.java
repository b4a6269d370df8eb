/*
 * Contents always differ, so each row kept across an update is rebound with its current values. A
 * newly built row object is treated as a different row, not an update.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.watch.settings.SettingItem;

/**
 * Device-page rows are compared as objects: the presenter builds each row once.
 */
public final class DeviceFunctionDiffCallback extends DiffUtil.ItemCallback<SettingItem> {
    @Override
    public boolean areItemsTheSame(SettingItem oldItem, SettingItem newItem) {
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(SettingItem oldItem, SettingItem newItem) {
        return false;
    }
}
