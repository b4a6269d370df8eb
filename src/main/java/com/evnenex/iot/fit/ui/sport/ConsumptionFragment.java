/*
 * Fragment where the user picks a daily calorie target on a wheel of fixed values. onCreateView
 * builds the option list and shows the stored TargetKcal, which defaults to 1000. It finds that
 * value's index in the list, preselects it on the wheel, and attaches a ConsumptionWheelListener
 * that receives this fragment. valueText, options and selectedIndex are public, so that listener
 * can reach them.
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

import sport.ui.listeners.ConsumptionWheelListener;

public class ConsumptionFragment extends Fragment {
    public AppConfigs appConfigs = AppConfigs.getInstance ( );
    public SportWheelView wheelView;
    /**
     * Eleven string entries in ascending order, from "50" to "2000".
     */
    public ArrayList<String> options;
    public TextView valueText;
    public int selectedIndex;

    @Nullable
    @Override
    public final View onCreateView ( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        View view = inflater.inflate ( R.layout.fragment_consumption, container, false );
        options = new ArrayList<> ( );
        options.add ( "50" );
        options.add ( "100" );
        options.add ( "200" );
        options.add ( "300" );
        options.add ( "400" );
        options.add ( "500" );
        options.add ( "600" );
        options.add ( "700" );
        options.add ( "800" );
        options.add ( "1000" );
        options.add ( "2000" );

        valueText = view.findViewById ( R.id.tv_value );
        wheelView = view.findViewById ( R.id.sport_wheelview );
        //获取默认值
        valueText.setText ( "" + appConfigs.getUserConfigInt (  UserDataType.TargetKcal,1000 ) );
        for ( int i = 0; i < options.size ( ); i++ ) {
            // With 1000 the match is index 9; when nothing matches, selectedIndex keeps its prior
            // value, 0 on first creation, so the wheel opens on "50".
            if ( options.get ( i ).equals ( valueText.getText ( ) ) ) {
                selectedIndex = i;
            }
        }

        wheelView.setOffset ( 3 );
        // Items are set before setSeletion so that selectedIndex refers to an entry of this list.
        wheelView.setItems ( options );
        wheelView.setSeletion ( selectedIndex );
        wheelView.setOnSportWheelViewListener ( new ConsumptionWheelListener(this) );

        return view;
    }
}
