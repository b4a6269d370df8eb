// Stand-in for KunMinX binding-recyclerview's BaseDataBindingAdapter (not served): a ListAdapter
// whose rows report a tap on the row to the item click listener set on it.
package com.kunminx.binding_recyclerview.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDataBindingAdapter<M> extends ListAdapter<M, RecyclerView.ViewHolder> {
    protected OnItemClickListener<M> mOnItemClickListener;

    protected BaseDataBindingAdapter(DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
    }

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<M> {
        void onItemClick(int viewId, M item, int position);
    }
}
