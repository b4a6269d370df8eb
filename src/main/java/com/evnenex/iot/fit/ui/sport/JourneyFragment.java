/*
 * Fragment where the user picks a target distance on a wheel of fixed values. onCreateView builds
 * the option list and shows the stored TargetDistance float, which defaults to 1.0. It finds the
 * option whose text equals that float's string form, preselects it, and attaches a
 * JourneyWheelListener that receives this fragment. valueText, options and selectedIndex are
 * public, so that listener can reach them.
 */
package com.evnenex.iot.fit.ui.sport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.SportWheelView;

import java.util.ArrayList;

import sport.ui.listeners.JourneyWheelListener;

public class JourneyFragment extends Fragment {
    public SportWheelView wheelView;
    /**
     * Ten entries, "1.0" through "7.0", then "10.0", "15.0" and "30.0", written in the same form
     * Java uses to print a float.
     */
    public ArrayList<String> options;
    public TextView valueText;
    public int selectedIndex;
    public AppConfigs appConfigs = AppConfigs.getInstance ( );
    @Nullable
    @Override
    public final View onCreateView ( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        View view = inflater.inflate ( R.layout.fragment_journey, container, false );
        options = new ArrayList<>();
        options.add("1.0");
        options.add("2.0");
        options.add("3.0");
        options.add("4.0");
        options.add("5.0");
        options.add("6.0");
        options.add("7.0");

        options.add("10.0");
        options.add("15.0");
        options.add("30.0");


        valueText = view.findViewById ( R.id.tv_value );
        wheelView = view.findViewById ( R.id.sport_wheelview );

        // Float concatenation prints a trailing ".0" for whole numbers, so the default 1.0f shows
        // as "1.0", matching the list.
        valueText.setText ( "" + appConfigs.getUserConfigFloat ( UserDataType.TargetDistance,(float) 1.0 ) );
        for (int i =0;i<options.size ();i++){
            // A stored 15.0 matches index 8; a value such as 2.5 prints as "2.5", matches nothing,
            // and leaves selectedIndex at its prior value, 0 on first creation.
            if(options.get ( i ).equals ( ""+appConfigs.getUserConfigFloat ( UserDataType.TargetDistance,(float) 1.0 ) )){
                selectedIndex = i;
            }
        }

        wheelView.setOffset(3);
        wheelView.setItems(options);
        wheelView.setSeletion(selectedIndex);
        wheelView.setOnSportWheelViewListener ( new JourneyWheelListener(this) );
        return view;
    }
}
