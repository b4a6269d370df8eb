/*
 * Both checks turn the old record's fields into text and compare that with the new record's fields
 * as they are, so they match only when the new field equals that text. Contents also require the
 * same record, then equal start time and distance.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.watch.settings.GpsRouteResult;

/**
 * Workout rows are the same record when their ids match, and unchanged when their shown texts are.
 */
public final class SportRecordDiffCallback extends DiffUtil.ItemCallback<GpsRouteResult> {
    @Override
    public boolean areItemsTheSame(GpsRouteResult oldItem, GpsRouteResult newItem) {
        return String.valueOf(oldItem.id).equals(newItem.id);
    }

    @Override
    public boolean areContentsTheSame(GpsRouteResult oldItem, GpsRouteResult newItem) {
        return areItemsTheSame(oldItem, newItem) && String.valueOf(oldItem.startTime).equals(newItem.startTime)
                && String.valueOf(oldItem.distance).equals(newItem.distance);
    }
}
