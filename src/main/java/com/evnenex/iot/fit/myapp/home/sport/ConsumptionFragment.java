/*
 * Lets the user pick a calorie target from a fixed wheel of twelve values. At view creation it
 * shows the stored display string from getSpDeviceTools() and moves the wheel to the entry equal
 * to that string. Each wheel selection updates the label and stores both the integer target and
 * its display string. setKcalValue changes only the label, not storage, and needs onCreateView to
 * have run first, because mTvValue is assigned there.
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

public class ConsumptionFragment extends Fragment {
    private TextView mTvValue;
    private SportWheelView mSportWheelview;
    private ArrayList<String> strings;
    /**
     * Stays 0 if the stored string matches no entry, so the wheel then starts at "5".
     */
    private int indexKcal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_consumption, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Entries are integer strings in ascending order; matching against the stored value is by
        // exact text.
        strings = new ArrayList<String>();
        strings.add("5");
        strings.add("50");
        strings.add("100");
        strings.add("200");
        strings.add("300");
        strings.add("400");
        strings.add("500");
        strings.add("600");
        strings.add("700");
        strings.add("800");
        strings.add("1000");
        strings.add("2000");

        mTvValue = (TextView) view.findViewById(R.id.tv_value);
        mSportWheelview = (SportWheelView) view.findViewById(R.id.sport_wheelview);
        mTvValue.setText(MyApplication.getSpDeviceTools().getTargetKcalShow());
        // The loop has no break, but the entries are distinct, so at most one index matches.
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals(MyApplication.getSpDeviceTools().getTargetKcalShow())) {
                indexKcal = i;
            }
        }
        initCalories();
    }

    public void setKcalValue(String value) {
        mTvValue.setText(value);
    }

    private void initCalories() {
        mSportWheelview.setOffset(3);
        mSportWheelview.setItems(strings);
        mSportWheelview.setSeletion(indexKcal);
        mSportWheelview.setOnSportWheelViewListener(new SportWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                Log.d("wsfsport", "selectedIndex: " + selectedIndex + ", item: " + item);
                mTvValue.setText(item);
                // Every entry is an integer string, so this parse does not fail for wheel items.
                int targetKcal = Integer.valueOf(item);
                MyApplication.getSpDeviceTools().setTargetKcal(targetKcal);
                // The display string is saved alongside the number so the next initView can find
                // the same entry by exact text.
                MyApplication.getSpDeviceTools().setTargetKcalShow(item);
            }
        });
    }

}
