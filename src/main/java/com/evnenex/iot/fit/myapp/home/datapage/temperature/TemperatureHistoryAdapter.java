/*
 * Fills list rows for hourly temperature history. Each row shows the max value text and the time
 * range. It also shows a state label, marked up or normal by comparing the stored numeric max with
 * 37.3. That threshold is first passed through TemperatureUtils.getFahrenheit when the device
 * temperature setting is on.
 */
package com.evnenex.iot.fit.myapp.home.datapage.temperature;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniobase.BaseHolder;
import com.evnenex.iot.fit.beniobase.BaseListAdapter;
import com.evnenex.iot.fit.beniodata.bean.TemperatureHistoryBean;
import com.evnenex.iot.fit.myapp.utils.TemperatureUtils;

public class TemperatureHistoryAdapter extends BaseListAdapter<TemperatureHistoryBean> {

    public TemperatureHistoryAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the step history item layout; SportHolder looks up the temperature views inside
        // it by id.
        return new SportHolder(LayoutInflater.from(mContext).inflate(R.layout.item_step_history, parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseHolder holder, int position) {

        SportHolder vh = (SportHolder) holder;
        vh.tvCount.setText(mList.get(position) .getMaxTemperature()+"");
        vh.tvTime.setText(mList.get(position).getTime());
        Log.e("wsftemperatures", mList.get(position).getTime());
        float maxTemperatureUser = mList.get(position).getMaxTemperatureUser();
        // A numeric max of 0 leaves the state label's text and background as they were.
        if (maxTemperatureUser != 0) {
            // Only this branch converts the 37.3 threshold, so the stored max must already be in
            // the unit this setting selects; for example 99.5 against the converted limit, or 37.5
            // against 37.3 directly.
            if (MyApplication.getSpDeviceTools().getTemperature()) {
                if (maxTemperatureUser > TemperatureUtils.getFahrenheit(37.3)) {
                    vh.tvState.setText(mContext.getResources().getString(R.string.temperature_up));
                    vh.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.button_temperature_background_up));
                } else {
                    vh.tvState.setText(mContext.getResources().getString(R.string.oxygen_normal));
                    vh.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.button_temperature_background));
                }
            } else {
                if (maxTemperatureUser > 37.3) {
                    vh.tvState.setText(mContext.getResources().getString(R.string.temperature_up));
                    vh.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.button_temperature_background_up));
                } else {
                    vh.tvState.setText(mContext.getResources().getString(R.string.oxygen_normal));
                    vh.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.button_temperature_background));
                }
            }
        }
    }

    static class SportHolder extends BaseHolder {
        /**
         * Holds the three text views bound for each row: value, time range and up/normal state.
         */
        private TextView tvCount, tvTime, tvState;

        public SportHolder(View view) {
            super(view);
            tvCount = (TextView) view.findViewById(R.id.tv_temperature_count);
            tvTime = (TextView) view.findViewById(R.id.tv_temperature_time);
            tvState = (TextView) view.findViewById(R.id.tv_state);
        }
    }
}
