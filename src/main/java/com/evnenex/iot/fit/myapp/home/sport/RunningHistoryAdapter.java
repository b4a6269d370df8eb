/*
 * Fills sport history rows from MyWatchInfo.SportInfo.Sport records: distance with its unit, start
 * date, duration and pace. SportHistoryActivity uses this adapter for every sport type, not only
 * running. Tapping a row asks for coarse location permission through PermissionsUtil. Once
 * permission is granted, it stores the record's id in MyApplication and opens BasicMapActivity, so
 * the chosen record reaches the map screen through that shared object, not through an intent
 * extra.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniobase.BaseHolder;
import com.evnenex.iot.fit.beniobase.BaseListAdapter;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GPSUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import java.util.Locale;

public class RunningHistoryAdapter extends BaseListAdapter<MyWatchInfo.SportInfo.Sport> {
    public RunningHistoryAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sport_history, parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseHolder holder, final int position) {
        SportHolder sportHolder = (SportHolder) holder;
        // The distance field is parsed with Float.valueOf and then formatted with its unit by
        // GPSUtils.
        sportHolder.tvDistance.setText(GPSUtils.showUnitDistance(mContext, Float.valueOf(mList.get(position).distance)));
        sportHolder.tvDate.setText(DateUtils.getDateYYMM(mList.get(position).startTime));
        // Duration is end minus start in milliseconds, divided to whole seconds and then cast to
        // int, e.g. 3,723,000 ms gives 3723 s for DateUtils.formatSecond.
        sportHolder.tvDuring.setText(mContext.getResources().getString(R.string.duration) + ":" + DateUtils.formatSecond((int) ((mList.get(position).endTime - mList.get(position).startTime) / 1000)));
        // Speed is treated as seconds per distance unit and split by integer division and modulo,
        // e.g. 330 gives "05′30″"; "%02d" pads single digits.
        sportHolder.tvSpeed.setText(mContext.getResources().getString(R.string.sport_speed) + ":" + String.format(Locale.CHINA, "%02d", Integer.valueOf(mList.get(position).speed) / 60) + "′" + String.format(Locale.CHINA, "%02d", Integer.valueOf((mList.get(position).speed)) % 60) + "″");
        sportHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the click opens the record that was in
                // that slot when the row was bound. If permission is denied, nothing happens.
                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        Intent intent = new Intent(mContext, BasicMapActivity.class);
                        // The id is stored before startActivity so that it is already set when the
                        // map screen starts.
                        MyApplication.getInstance().setmSelectSportId(mList.get(position).id);
                        mContext.startActivity(intent);

                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});

            }
        });
    }


    /**
     * Caches the row's child views once per inflated row, so rebinding skips the findViewById
     * lookups.
     */
    static class SportHolder extends BaseHolder {
        private TextView tvDistance;
        private TextView tvDate;
        private TextView tvDuring;
        private TextView tvSpeed;
        private LinearLayout item;
        private TextView tvYear;

        public SportHolder(View itemView) {
            super(itemView);
            this.tvDistance = (itemView.findViewById(R.id.tv_distance));
            this.tvDate = (itemView.findViewById(R.id.tv_date));
            this.tvDuring = (itemView.findViewById(R.id.tv_during));
            this.tvSpeed = (itemView.findViewById(R.id.tv_speed));
            this.item = (itemView.findViewById(R.id.item));
            this.tvYear = (itemView.findViewById(R.id.tv_year));
        }
    }
}
