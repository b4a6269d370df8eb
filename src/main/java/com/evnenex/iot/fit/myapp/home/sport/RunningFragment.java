/*
 * Running tab of the sport screen: when its view is created, it reads the total running distance
 * and time from a new SportPresenter, shows them with a unit label, and wires four controls. The
 * start button does not start a run itself. It posts MSG_START_RUNNING to the host's
 * mStartHandler, so the fragment only works inside SportNewActivity. The history and target
 * screens receive the extra "type" = 1 to mean running. Totals are read once, so they stay at the
 * values present when the view was built.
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

public class RunningFragment extends Fragment {

    public RunningFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.item_run, container, false);
        view.findViewById(R.id.iv_start_run).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null after the fragment is detached, so a late click is ignored
                // instead of failing.
                if (getActivity() != null) {
                    ((SportNewActivity) Objects.requireNonNull(getActivity())).mStartHandler.sendEmptyMessage(SportNewActivity.MSG_START_RUNNING);
                }
            }
        });
        initView(view);

        return view;
    }

    private void initView(View view) {
        SportPresenter presenter = new SportPresenter(getActivity());
        String allRunningDistance = presenter.getAllRunningDistance();
        String allRunningTime = presenter.getAllRunningTime();
        TextView tvDistance = view.findViewById(R.id.tv_distance);
        // The stored total is a string parsed with Float.valueOf, so a non-numeric value throws
        // NumberFormatException. Locale.CHINA fixes the decimal separator as '.', and "%.2f"
        // rounds to two places, e.g. 12.005 shows as "12.01" or "12.00" depending on float
        // rounding.
        tvDistance.setText(String.format(Locale.CHINA, "%.2f", GPSUtils.showDistance(Float.valueOf(allRunningDistance))));
        TextView tvTime = view.findViewById(R.id.tv_time);
        tvTime.setText(allRunningTime);
        TextView tvUnit = ((TextView) view.findViewById(R.id.tv_unit));
        // The label switches between all_distance_mi and all_distance according to MyApplication's
        // ismIsMi flag.
        tvUnit.setText(MyApplication.getInstance().ismIsMi() ? getResources().getString(R.string.all_distance_mi) : getResources().getString(R.string.all_distance));
        view.findViewById(R.id.layout_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SportHistoryActivity.class);
                // SportHistoryActivity turns type 1 into the run title; 1 is also its default when
                // the extra is absent.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SportSettingActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.iv_target).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SportTargetActivity.class);
                intent.putExtra("type", 1);
                // Request code 1005 tags the result of this target screen when it returns to this
                // fragment; the biking tab uses 1003.
                startActivityForResult(intent, 1005);
            }
        });
    }
}
