/*
 * Row identity follows the id, so an edited alarm keeps its row and is rebound. Whether it counts
 * as changed rests on AlarmEntity's own equals, which decides the fields compared.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.evnenex.datastore.database.entity.AlarmEntity;

/**
 * Alarm rows are the same alarm when their ids match, and unchanged when all fields are equal.
 */
public final class AlarmDiffCallback extends DiffUtil.ItemCallback<AlarmEntity> {
    @Override
    public boolean areItemsTheSame(AlarmEntity oldItem, AlarmEntity newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(AlarmEntity oldItem, AlarmEntity newItem) {
        return oldItem.equals(newItem);
    }
}
