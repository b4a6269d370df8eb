/*
 * Lists stored AI-generated watch face images in a RecyclerView. Each entity in items is bound to
 * a cell: Glide loads the entity's image path, and the set-dial text gets an AiDialCropListener
 * built from this adapter and that entity. setOnItemClickListener only stores the listener, and
 * AiHistoryItemClickListener declares no methods.
 */
package com.evnenex.iot.fit.ui.aidial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.database.entity.AiMessageEntity;
import com.evnenex.iot.fit.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 创建ai表盘历史记录
 */
public class AiHistoryMessageAdapter extends RecyclerView.Adapter {
    public AiHistoryItemClickListener itemClickListener;
    /**
     * This is a raw list, so callers must put only AiMessageEntity objects in it, because
     * onBindViewHolder casts each element; CreateAiDialHistoryFragment clears and refills it on
     * each non-empty emission.
     */
    public ArrayList items=new ArrayList<AiMessageEntity>();

    public void setOnItemClickListener(AiHistoryItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_creat_ai_dial_history, null);
        AiHistoryViewHolder holder = new AiHistoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AiHistoryViewHolder dialViewHolder=(AiHistoryViewHolder)holder;
        AiMessageEntity entity = (AiMessageEntity) items.get(position);

        Glide.with(dialViewHolder.itemView.getContext()).load(entity.getImagePath()).into(dialViewHolder.imageView);

        // A new listener is attached on every bind, so a recycled cell always acts on the entity
        // it currently shows.
        dialViewHolder.setDialView.setOnClickListener(new AiDialCropListener(AiHistoryMessageAdapter.this,entity));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AiHistoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView setDialView;

        public AiHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.aiImageView);
            setDialView=itemView.findViewById(R.id.setDial);

        }
    }

    public interface AiHistoryItemClickListener {

    }
}
