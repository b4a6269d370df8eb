/*
 * List adapter that keeps its own data list and reuses row views: a new row gets a holder from the
 * subclass, which is stored as the view's tag; a reused row reads it back, and the subclass binds
 * the data for that position. The add and set methods refresh the list only when the data changes.
 */
package com.evnenex.iot.fit.beniobase;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Never reassigned, so getDataList hands out the live list; changes made through it need
     * notifyDataSetChanged.
     */
    protected List<T> mList; // 数据集合
    public Activity mContext;
    /**
     * Shared across calls; it only holds the holder of the row handled most recently.
     */
    private BaseHolder mHolder; // ViewHolder

    public BaseListAdapter(Activity context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Always 0, so row IDs do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) { // 加载布局
            // The type comes from getItemViewType, which is 0 unless a subclass overrides it.
            mHolder = onCreateViewHolder(parent, getItemViewType(position));
            view = mHolder.mItemView;

            // 将holder绑定到view上
            view.setTag(mHolder);
        } else { // 复用convertView
            view = convertView;

            // 获取绑定的holder
            mHolder = (BaseHolder) view.getTag();
        }

        // 绑定数据
        onBindViewHolder(mHolder, position);

        return view;
    }

    //创建ViewHolder
    protected abstract BaseHolder onCreateViewHolder(ViewGroup parent, int type);


    //绑定数据
    protected abstract void onBindViewHolder(BaseHolder holder, int position);


    // 添加集合
    public void addAll(List<T> list) {
        if (list == null)
            return;
        // Refreshes only if the list changed; an empty input makes addAll return false, so no
        // refresh happens.
        if (mList.addAll(list)) {
            notifyDataSetChanged();
        }
    }

    // 添加对象
    public void add(T t) {
        if (t == null)
            return;
        if (mList.add(t)) {
            notifyDataSetChanged();
        }
    }

    // 清空集合
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    // 获取集合
    public List<T> getDataList() {
        return mList;
    }

    // 设置集合
    public void setDataList(List<T> list) {
        // 判断数据合法性
        if (list == null)
            return;

        // Copies the items into the adapter's own list, so later changes to the passed list do not
        // show. A null input returns early without clearing.
        mList.clear();
        mList.addAll(list);

        // 刷新列表
        notifyDataSetChanged();
    }

}
