/*
 * Lists the `WatchSport` entries of the sport management screen in a `RecyclerView`, each with
 * icon, name and an add or remove marker. Every mutation re-sorts the whole list, recomputes
 * whether the marker is shown and redraws everything with `notifyDataSetChanged`. `editMode` is
 * fixed at construction and selects the remove icon and blue name colour, or the add icon and dark
 * name colour. Item clicks go to a `SportManagerClickListener` built with this adapter and the
 * bound sport.
 */
package com.evnenex.iot.fit.ui.sport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.bean.WatchSport;
import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.ColorUtils;

import sport.ui.listeners.SportManagerClickListener;
import sport.ui.listeners.WatchSportComparator;

import java.util.ArrayList;
import java.util.Collections;

public class SportManagerAdapter extends RecyclerView.Adapter{

    /**
     * Raw list that must hold only `WatchSport` objects, since `onBindViewHolder` and the
     * comparators cast each element.
     */
    public ArrayList items = new ArrayList<>();
    public boolean editMode = false;

    /**
     * Starts true and is recomputed only by the add and remove methods, so it is not adjusted to
     * `editMode` before the first mutation.
     */
    public boolean showEditIcon = true;

    /**
     * Minimum list size for edit mode: with `limit` 2, the remove marker shows at 3 items and
     * hides at 2.
     */
    public int limit = 2;

    public interface OnItemClickListener {
        void onItemClick(WatchSport sport);
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SportManagerAdapter(boolean editMode) {
        this.editMode = editMode;
    }

    public final void addSport(WatchSport sport) {
        items.add(sport);
        Collections.sort(items, new SportModeSortComparator());
        // Outside edit mode the marker always shows; inside it only while the list is longer than
        // `limit`.
        showEditIcon = items.size() > limit || !editMode;
        notifyDataSetChanged();
    }

    public final void addSports(ArrayList sports) {
        items.addAll(sports);
        // This path sorts with a different comparator from `addSport` and `removeSport`.
        Collections.sort(items,new WatchSportComparator());
        showEditIcon = items.size() > limit || !editMode;
        notifyDataSetChanged();
    }

    public final void removeSport(WatchSport sport) {
        // Removal matches by `equals`; if the sport is absent the list is unchanged but is still
        // re-sorted and redrawn.
        items.remove(sport);
        Collections.sort(items,new SportModeComparator());
        showEditIcon = items.size() > limit || !editMode;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SportViewHolder holder=(SportViewHolder)viewHolder;
        WatchSport sport=(WatchSport) items.get(position);
        holder.icon.setImageResource(sport.iconRes);
        if (editMode) {
            holder.editIcon.setImageResource(R.drawable.sport_remove_icon);
            holder.nameView.setTextColor(ColorUtils.getColor(R.color.color_245A87));
        } else {
            holder.editIcon.setImageResource(R.drawable.sport_add_icon);
            holder.nameView.setTextColor(ColorUtils.getColor(R.color.color_2B2B2B));
        }
        // `INVISIBLE` keeps the marker's space, so rows stay aligned whether or not it shows.
        holder.editIcon.setVisibility(showEditIcon?View.VISIBLE:View.INVISIBLE);
        holder.nameView.setText(sport.name);
        // A new click listener is created on every bind, so it always carries the sport now at
        // this position.
        holder.itemView.setOnClickListener(new SportManagerClickListener(this,sport));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_manager,null));
    }

    public final class SportViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public ImageView editIcon;

        public TextView nameView;

        public SportViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iconImg);
            editIcon = itemView.findViewById(R.id.editImg);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

}
