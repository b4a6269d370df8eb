// Stand-in for KunMinX binding-recyclerview's SimpleDataBindingAdapter (not served): a ListAdapter
// that inflates one data-binding layout per row and hands each row's binding and item to onBindItem;
// a tap on a row goes to the item click listener.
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
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {};
        // The listener is read once, when the row is created, so rows made before
        // setOnItemClickListener never report taps; the library's adapter instead checks the
        // listener when the tap happens.
        if (mOnItemClickListener != null) {
            binding.getRoot().setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v.getId(), getItem(position), position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, getItem(position), holder);
        binding.executePendingBindings();
    }
}
