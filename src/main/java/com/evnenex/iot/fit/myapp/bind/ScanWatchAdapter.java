/*
 * Shows found devices in a RecyclerView, each row giving name, address and signal strength taken
 * from three parallel lists the caller passes in, and reports a row click to one registered
 * listener with the row's address and position. The lists are kept as the caller's own objects, so
 * entries the caller adds also show once the adapter is notified.
 */
package com.evnenex.iot.fit.myapp.bind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.R;

import java.util.ArrayList;
import java.util.List;

public class ScanWatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> list;
    private List<String> listMac;
    private List<Integer> listRssi;
    /**
     * Per-row selection flags; starts with one true entry and gains a false entry for each row
     * addData adds, so it holds one more flag than those rows.
     */
    private List<Boolean> isClicks;

    ScanWatchAdapter(Context context, List<String> list, List<String> listMac, List<Integer> listRssi) {
        this.context = context;
        this.list = list;
        this.listMac = listMac;
        this.listRssi = listRssi;
        isClicks = new ArrayList<>();
        isClicks.add(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan_watch, parent, false);
        return new ScanWatchHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ScanWatchHolder scanWatchHolder = (ScanWatchHolder) holder;
        scanWatchHolder.mTvDeviceName.setText(list.get(position));
        scanWatchHolder.mTvAddress.setText(listMac.get(position));
        // A null RSSI entry shows as "--"; entries from addData come from an int and are never
        // null.
        if (listRssi.get(position) != null) {
            scanWatchHolder.mTvRssi.setText("" + String.valueOf(listRssi.get(position)));
        } else {
            scanWatchHolder.mTvRssi.setText("--");
        }
        if (mOnItemClickListener != null) {
            scanWatchHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag, marks the clicked row and redraws all rows before calling
                    // the listener.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i,false);
                    }
                    isClicks.set(position,true);
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(scanWatchHolder.itemView, listMac.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keyed on the name: a name already in the list is ignored, so its address and RSSI stay as
     * first added. For example, a second report of the same name with a new RSSI changes nothing.
     */
    public void addData(String deviceName, String address, int mRssi) {
        if (!list.contains(deviceName)) {
            list.add(deviceName);
            listMac.add(address);
            listRssi.add(mRssi);
            isClicks.add(false);
            notifyDataSetChanged();
        }
    }

    class ScanWatchHolder extends RecyclerView.ViewHolder {
        private final TextView mTvDeviceName;
        private final TextView mTvAddress;
        private final LinearLayout mLayout;
        private final TextView mTvRssi;

        ScanWatchHolder(View view) {
            super(view);
            mTvDeviceName = view.findViewById(R.id.tv_name);
            mTvAddress = view.findViewById(R.id.tv_address);
            mLayout = view.findViewById(R.id.ll_layout);
            mTvRssi = view.findViewById(R.id.tv_rssi);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnItemClickListener {
        /**
         * Receives the clicked row's view, its address from listMac and its position.
         */
        void onItemClick(View view, String mac, int postion);
    }

    /**
     * Keeps one listener only; a new call replaces the old one, and a row gets a click handler
     * only when it is bound after a listener is set.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
