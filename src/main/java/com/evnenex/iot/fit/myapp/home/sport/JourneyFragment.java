/*
 * Lets the user pick a distance target from a fixed wheel of eleven two-decimal values. At view
 * creation it shows the stored display string from getSpDeviceTools() and moves the wheel to the
 * entry with the same text. Each selection updates the label and stores both the float target and
 * its display string. setjuliValue changes only the label and needs onCreateView to have run
 * first, because mTvValue is set there.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.SportWheelView;

import java.util.ArrayList;

public class JourneyFragment extends Fragment {
    private TextView mTvValue;
    private SportWheelView mSportWheelview;
    private ArrayList<String> strings;
    /**
     * Stays 0 when no entry matches, so the wheel then starts at "0.05".
     */
    private int indexDistance;

    public JourneyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journey, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Matching is by exact text, so a stored "1" or "1.0" would not find "1.00" and would fall
        // back to index 0.
        strings = new ArrayList<String>();
        strings.add("0.05");
        strings.add("1.00");
        strings.add("2.00");
        strings.add("3.00");
        strings.add("4.00");
        strings.add("5.00");
        strings.add("6.00");
        strings.add("7.00");
        strings.add("10.00");
        strings.add("15.00");
        strings.add("30.00");
        mTvValue = (TextView) view.findViewById(R.id.tv_value);
        mSportWheelview = (SportWheelView) view.findViewById(R.id.sport_wheelview);
        mTvValue.setText(MyApplication.getSpDeviceTools().getTargetDistancceShow());
        // No break is needed because the entries are distinct, so at most one index matches.
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals(MyApplication.getSpDeviceTools().getTargetDistancceShow())) {
                indexDistance = i;
            }
        }
        initDistance();
    }

    public void setjuliValue(String value) {
        mTvValue.setText(value);
    }

    private void initDistance() {
        mSportWheelview.setOffset(3);
        mSportWheelview.setItems(strings);
        mSportWheelview.setSeletion(indexDistance);
        mSportWheelview.setOnSportWheelViewListener(new SportWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                Log.d("wsfsport", "selectedIndex: " + selectedIndex + ", item: " + item);
                mTvValue.setText(item);
                // Each entry parses as a float, e.g. "0.05" gives 0.05f.
                float targetDistance = Float.valueOf(item);
                MyApplication.getSpDeviceTools().setTargetDistancce(targetDistance);
                // Storing the text as well keeps the exact string that initView later compares
                // against the list.
                MyApplication.getSpDeviceTools().setTargetDistancceShow(item);
            }
        });
    }
}
