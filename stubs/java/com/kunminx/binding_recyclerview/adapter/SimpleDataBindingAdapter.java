// Stand-in for KunMinX binding-recyclerview's SimpleDataBindingAdapter (not served): a ListAdapter
// that inflates one data-binding layout per row and hands each row's binding and item to onBindItem.
package com.kunminx.binding_recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleDataBindingAdapter<M, B extends ViewDataBinding> extends BaseDataBindingAdapter<M> {
    protected final Context mContext;
    private final int layout;

    public SimpleDataBindingAdapter(Context context, int layout, DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.mContext = context;
        this.layout = layout;
    }

    protected abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layout, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, getItem(position), holder);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v.getId(),
                    getItem(holder.getBindingAdapterPosition()), holder.getBindingAdapterPosition()));
        }
        binding.executePendingBindings();
    }
}
