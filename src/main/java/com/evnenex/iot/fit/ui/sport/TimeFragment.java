/*
 * Lets the user pick a sport target duration from eight fixed options between ten minutes and
 * three hours on a wheel. onCreateView builds the option strings, shows the stored TargetTime
 * (1800 when none is stored) as formatted text, and selects the wheel entry whose string matches
 * that text. Changes on the wheel go to a TimeWheelListener that is given this fragment.
 */
package com.evnenex.iot.fit.ui.sport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.SportWheelView;

import sport.ui.listeners.TimeWheelListener;

import java.util.ArrayList;

import app.util.DateFormatUtils;

public class TimeFragment extends Fragment {

    public TextView valueView;
    public SportWheelView wheelView;
    public int selectedIndex;
    public ArrayList<String> timeOptions;

    public AppConfigs appConfigs = AppConfigs.getInstance();

    public TimeFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_time, container, false);
        // The list is rebuilt on every view creation, so the wheel items always come from these
        // literals in this order.
        timeOptions = new ArrayList<>();
        timeOptions.add("00:10:00");
        timeOptions.add("00:20:00");
        timeOptions.add("00:30:00");
        timeOptions.add("00:40:00");
        timeOptions.add("00:50:00");
        timeOptions.add("01:00:00");
        timeOptions.add("02:00:00");
        timeOptions.add("03:00:00");
        valueView = (TextView) view.findViewById(R.id.tv_value);
        wheelView = (SportWheelView) view.findViewById(R.id.sport_wheelview);
        int target = appConfigs.getUserConfigInt(UserDataType.TargetTime, 1800);
        valueView.setText(DateFormatUtils.formatDuration(target));

        // If no option matches the shown text, selectedIndex is left unchanged, which is 0 on the
        // first creation, so the wheel starts at "00:10:00".
        for (int i = 0; i < timeOptions.size(); i++){
            if (timeOptions.get(i).equals(valueView.getText())){
                selectedIndex = i;
            }
        }

        wheelView.setOffset(3);
        // Items are set before the selection so that selectedIndex refers to the list just loaded.
        wheelView.setItems(timeOptions);
        wheelView.setSeletion(selectedIndex);
        wheelView.setOnSportWheelViewListener(new TimeWheelListener(this));
        return view;
    }
}
