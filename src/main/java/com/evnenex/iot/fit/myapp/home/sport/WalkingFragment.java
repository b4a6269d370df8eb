/*
 * Builds the walking tab of the sport screen. It shows the total walking distance and time read
 * from SportPresenter, and labels the distance unit from the app-wide mile flag. Its buttons
 * either post a start message to the host activity or open the history, settings and target
 * screens. onCreateView inflates the layout, attaches the start listener, then calls initView,
 * which fills the three text views and attaches the other listeners. The history and target
 * screens both receive 3 under the "type" extra.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.utils.GPSUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * 这里是走路的fragment
 */
public class WalkingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment_walking = inflater.inflate(R.layout.item_walking, container, false);
        // Tapping start posts MSG_START_WALKING to the host's mStartHandler; the cast assumes
        // SportNewActivity is always the host.
        fragment_walking.findViewById(R.id.iv_start_walk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so a late tap is dropped
                // instead of crashing in the cast.
                if (getActivity() != null) {
                    ((SportNewActivity) Objects.requireNonNull(getActivity())).mStartHandler.sendEmptyMessage(SportNewActivity.MSG_START_WALKING);
                }
            }
        });
        initView(fragment_walking);
        return fragment_walking;
    }

    private void initView(View fragment_walking) {
        // A new presenter is made on each view creation, and the totals are read only here, so the
        // shown values stay fixed until the view is created again.
        SportPresenter sportPresenter = new SportPresenter(getActivity());
        String allDistance = sportPresenter.getAllWalkingDistance();
        String presentAllDistanceTime = sportPresenter.getAllWalkingTime();
        TextView cumulativeWalkingDistanceTv = fragment_walking.findViewById(R.id.tv_distance);
        // The stored total arrives as a string and Float.valueOf throws NumberFormatException if
        // it is not numeric. The converted value is printed with two decimals, so 3.456 shows as
        // 3.46. Locale.CHINA keeps a dot as the decimal separator whatever the device locale is.
        cumulativeWalkingDistanceTv.setText(String.format(Locale.CHINA, "%.2f", GPSUtils.showDistance(Float.valueOf(allDistance))));
        TextView cumulativeWalkingTimeTv = fragment_walking.findViewById(R.id.tv_time);
        cumulativeWalkingTimeTv.setText(presentAllDistanceTime);
        TextView unitTv = fragment_walking.findViewById(R.id.tv_unit);
        // Only the label follows the mile flag here. The number above is whatever
        // GPSUtils.showDistance returns.
        unitTv.setText(MyApplication.getInstance().ismIsMi() ? getResources().getString(R.string.all_distance_mi) : getResources().getString(R.string.all_distance));

        fragment_walking.findViewById(R.id.layout_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SportHistoryActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        fragment_walking.findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SportSettingActivity.class);
                startActivity(intent);
            }
        });
        fragment_walking.findViewById(R.id.iv_target).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SportTargetActivity.class);
                intent.putExtra("type", 3);
                // Request code 1004 lets the reply from the target screen be told apart from other
                // results.
                startActivityForResult(intent, 1004);
            }
        });
    }
}
