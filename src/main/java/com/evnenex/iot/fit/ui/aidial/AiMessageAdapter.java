/*
 * Renders the AI watch face chat, choosing each row's layout from the entity's type: -1 is the
 * guide, 0 is user text, 1 is an AI image reply, 2 is the generating placeholder and 3 is the
 * stop-and-retry row. The owning fragment fills messages, and replaceLastMessage swaps the
 * trailing status row. Clicks go out through MessageItemClickListener: the set-dial button on an
 * image reply calls onSetDialClick, and tapping a stop row calls onMessageClick with the latest
 * user message so it can be resent.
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
 * ai表盘消息适配器
 */
public class AiMessageAdapter extends RecyclerView.Adapter {
    public MessageItemClickListener itemClickListener;
    /**
     * A raw list that must hold only AiMessageEntity objects, since every read casts its element.
     */
    public ArrayList messages = new ArrayList<AiMessageEntity>();
    /**
     * The list must not be empty, because remove(-1) on an empty list throws
     * IndexOutOfBoundsException. For example, [guide, user, status] becomes [guide, user,
     * messageEntity], and the whole list is then rebound.
     */
    public void replaceLastMessage(AiMessageEntity messageEntity) {
        messages.remove(messages.size() - 1);
        messages.add(messageEntity);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The stored type doubles as the view type; onCreateViewHolder builds holders only for -1
        // through 3.
        AiMessageEntity entity = (AiMessageEntity) messages.get(position);
        return entity.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holde, int position) {
        AiMessageEntity entity = (AiMessageEntity) messages.get(position);
        // Guide and generating rows match none of the checks below and need no data bound.
        if(holde instanceof SendMessageViewHolder){
            SendMessageViewHolder sendMessageViewHolder=(SendMessageViewHolder)holde;
            sendMessageViewHolder.contentView.setText(entity.getContent());
            return;
        }

        if(holde instanceof ReceiveMessageViewHolder){
            ReceiveMessageViewHolder receiveMessageViewHolder=(ReceiveMessageViewHolder)holde;
            Glide.with(receiveMessageViewHolder.itemView).load(entity.getImagePath()).into(receiveMessageViewHolder.imageView);
            // The listener captures this position's entity, so a recycled holder reports the reply
            // it now shows.
            receiveMessageViewHolder.setDialView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onSetDialClick(entity);
                    }
                }
            });
            return;
        }

        if(holde instanceof StopAiMessageViewHolder){
            StopAiMessageViewHolder stopAiMessageViewHolder=(StopAiMessageViewHolder)holde;
            // This listener replaces the one set in onCreateViewHolder, so after binding this
            // search is the one that runs.
            stopAiMessageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新发送最近一条用户文本
                    if (itemClickListener != null) {
                        AiMessageEntity userEntity = null;
                        // Walks backward from the end to the newest user message. For [guide(-1),
                        // user "sunset"(0), image(1), stop(3)], it checks indices 3 and 2 and
                        // stops at 1, so "sunset" is sent. If no type-0 entry exists, userEntity
                        // is left at element 0.
                        for(int i=messages.size()-1;i>=0;i--){
                            userEntity = (AiMessageEntity) messages.get(i);
                            if(userEntity.getType()== 0){
                                break;
                            }
                        }
                        itemClickListener.onMessageClick(userEntity);

                    }
                }
            });
            return;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the guide row is inflated against the parent with attachToRoot false; the other
        // types pass a null parent.
        if(viewType== -1){
            //仅仅起引导功能
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ai_guilde_message, parent, false);
            return new GuideAiMessageViewHolder(view);
        }

        if(viewType== 0){
            //用户发送文本
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_send_ai_message, null);
            return new SendMessageViewHolder(view);
        }
        if(viewType== 1){
            //ai回复图片
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_receive_ai_message, null);
            return new ReceiveMessageViewHolder(view);
        }
        if(viewType== 2){
            //表盘生成中效果
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_creating_ai_dial, null);
            return new AiCreateingMessageViewHolder(view);
        }
        if(viewType== 3){
            //取消表盘生成

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stop_creat_ai_dial, null);
            RecyclerView.ViewHolder viewHolder =  new StopAiMessageViewHolder(view);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新发送最近一条用户文本
                    if (itemClickListener != null) {
                        // The loop stops before index 1, so indices 0 and 1 are never checked; it
                        // only applies until onBindViewHolder installs its own listener.
                        for(int i=messages.size()-1;i>1;i--){
                            AiMessageEntity entity = (AiMessageEntity) messages.get(i);
                            if(entity.getType()== 0){
                                itemClickListener.onMessageClick(entity);
                                break;
                            }
                        }

                    }
                }
            });

            return viewHolder;
        }
        return null;
    }

    public void setOnItemClickListener(MessageItemClickListener listener) {
        itemClickListener = listener;
    }

    public class SendMessageViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;

        public SendMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.send_content);
        }
    }
    public class ReceiveMessageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView setDialView;

        public ReceiveMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.aiImageView);
            setDialView=itemView.findViewById(R.id.setDial);

        }
    }

    public class GuideAiMessageViewHolder extends RecyclerView.ViewHolder {

        public GuideAiMessageViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
    public class StopAiMessageViewHolder extends RecyclerView.ViewHolder {

        public StopAiMessageViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public class AiCreateingMessageViewHolder extends RecyclerView.ViewHolder {

        public AiCreateingMessageViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * onMessageClick receives a user message whose text should be sent again; onSetDialClick
     * receives an image reply whose picture should be set as the dial.
     */
    public interface MessageItemClickListener {

        void onMessageClick(AiMessageEntity entity);

        void onSetDialClick(AiMessageEntity entity);
    }
}
