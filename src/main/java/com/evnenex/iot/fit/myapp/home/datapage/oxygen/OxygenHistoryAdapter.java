/*
 * Shows one row per oxygen history entry: the adapter inflates the row layout, the holder keeps
 * its three text views, and binding fills them from the entry in mList at that position. The state
 * label and its background are chosen from the entry's max oxygen value.
 */
package com.evnenex.iot.fit.myapp.home.datapage.oxygen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniobase.BaseHolder;
import com.evnenex.iot.fit.beniobase.BaseListAdapter;
import com.evnenex.iot.fit.beniodata.bean.OxygenHistoryBean;

public class OxygenHistoryAdapter extends BaseListAdapter<OxygenHistoryBean> {

    public OxygenHistoryAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_oxygen_history, viewGroup, false);
        // Every row gets a SportHolder, and onBindViewHolder depends on that when it casts the
        // holder back.
        return new SportHolder(v);
    }


    @Override
    protected void onBindViewHolder(BaseHolder viewHolder, int position) {
        ((SportHolder) viewHolder).tvCount.setText(mList.get(position).getMaxOxygen() + "");
        ((SportHolder) viewHolder).tvTime.setText(mList.get(position).getTime());
        // There are three bands: above 100 uses the up text and background, below 95 uses the low
        // ones, and 95 to 100 inclusive uses the normal ones. For example, 96 is normal and 94 is
        // low.
        if (mList.get(position).getMaxOxygen() > 100) {
            ((SportHolder) viewHolder).tvState.setText(mContext.getResources().getString(R.string.oxygen_up));
            ((SportHolder) viewHolder).tvState.setBackground(mContext.getResources().getDrawable(R.drawable.button_oxygen_background_up));
        } else if (mList.get(position).getMaxOxygen() < 95) {
            ((SportHolder) viewHolder).tvState.setText(mContext.getResources().getString(R.string.oxygen_low));
            ((SportHolder) viewHolder).tvState.setBackground(mContext.getResources().getDrawable(R.drawable.button_oxygen_background_low));
        } else {
            ((SportHolder) viewHolder).tvState.setText(mContext.getResources().getString(R.string.oxygen_normal));
            ((SportHolder) viewHolder).tvState.setBackground(mContext.getResources().getDrawable(R.drawable.button_oxygen_background));
        }
    }

    static class SportHolder extends BaseHolder {
        private TextView tvCount, tvTime, tvState;

        /**
         * Looks up the count, time and state views once per row, so binding does not search the
         * view tree again.
         */
        public SportHolder(View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tv_oxygen_count);
            tvTime = itemView.findViewById(R.id.tv_oxygen_time);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
