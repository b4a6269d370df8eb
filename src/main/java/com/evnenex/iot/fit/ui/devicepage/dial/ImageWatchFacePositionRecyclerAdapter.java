/*
 * Binds one card per widget position of a photo watch face. Each card loads the shared defaultBg
 * and the position's default widget image with Glide, shaped as an oval or with screenCorner
 * rounding, and is dimmed to half opacity unless its position is the chosen one. Clicks go to
 * ImageWatchFacePositionClickListener, which receives this adapter and the bean.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnenex.iot.fit.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.nadalsdk.watchface.bean.WatchFaceCustomInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.dial.ImageWatchFacePositionClickListener;

/**
 * The widget positions of the photo watch face: each one drawn over the default background; the
 * chosen one (or, before any choice, the watch's own) stands out.
 */
public class ImageWatchFacePositionRecyclerAdapter extends RecyclerView.Adapter<ImageWatchFacePositionRecyclerAdapter.Holder> {
    public List<WatchFaceCustomInfo.PositionBean> positionList = new ArrayList<>();
    public String defaultBg;
    public int selectIndex;
    public int selectedPosition;
    public int screenCorner;
    public int screenType;
    public OnItemClickListener listener;
    public int clickCount;
    public long lastClickTime;

    /**
     * Both methods have defaults, so an implementer overrides only what it needs; isConnected
     * answers false unless overridden.
     */
    public interface OnItemClickListener {
        default void onItemClick(WatchFaceCustomInfo.PositionBean positionBean) {
        }

        default boolean isConnected() {
            return false;
        }
    }

    public void setOnclickItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_face_custom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WatchFaceCustomInfo.PositionBean bean = positionList.get(position);
        // Screen type 0 is a round screen.
        holder.background.setOval(screenType == 0);
        holder.background.setCornerRadius(screenCorner);
        Glide.with(holder.itemView).load(defaultBg).into(holder.background);
        Glide.with(holder.itemView).load(bean.getDefaultWidget()).into(holder.widget);
        // A selectedPosition of 0 means no choice yet and falls back to selectIndex. Example:
        // selectIndex 2 and selectedPosition 0 light the item whose widgetPosition is 2; once
        // selectedPosition is 3, item 3 is lit instead.
        int chosen = selectedPosition != 0 ? selectedPosition : selectIndex;
        holder.itemView.setAlpha(bean.getWidgetPosition() == chosen ? 1f : 0.5f);
        // A new listener is set on every bind, because recycled holders are reused for other
        // beans.
        holder.itemView.setOnClickListener(new ImageWatchFacePositionClickListener(this, bean));
    }

    @Override
    public int getItemCount() {
        return positionList.size();
    }

    /**
     * The two image views are looked up once per holder, not on every bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final RoundedImageView background;
        final RoundedImageView widget;

        Holder(View view) {
            super(view);
            background = view.findViewById(R.id.ivBiaoPan);
            widget = view.findViewById(R.id.rivImageWatchFaceWidget);
        }
    }
}
