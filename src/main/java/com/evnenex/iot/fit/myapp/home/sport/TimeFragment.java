/*
 * Duration page of the target picker: a wheel of eight preset durations from ten minutes to three
 * hours, plus a label showing the current choice. On creation it restores the saved display string
 * and selects the entry that matches it. Each wheel selection saves the duration both as seconds
 * and as its display string.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.SportWheelView;

import java.util.ArrayList;

public class TimeFragment extends Fragment {

    private TextView mTvValue;
    private SportWheelView mSportWheelview;
    private ArrayList<String> strings;
    /**
     * Position of the saved display string in strings. It stays 0, the first entry, when the saved
     * string matches none of them.
     */
    private int indexTime;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time,container,false);
        initView(view);
        return view;
    }
    private void initView(View view){
        strings =new ArrayList<String>();
        strings.add("00:10:00");
        strings.add("00:20:00");
        strings.add("00:30:00");
        strings.add("00:40:00");
        strings.add("00:50:00");
        strings.add("01:00:00");
        strings.add("02:00:00");
        strings.add("03:00:00");
        mTvValue  = (TextView)view.findViewById(R.id.tv_value);
        mSportWheelview = (SportWheelView)view.findViewById(R.id.sport_wheelview);
        mTvValue.setText(MyApplication.getSpDeviceTools().getTargetTimeshow());
        for(int i=0;i<strings.size();i++){
            if(strings.get(i).equals(MyApplication.getSpDeviceTools().getTargetTimeshow())){
                indexTime =i;
            }
        }

        initDuration();
    }
    /**
     * Only updates the label, so it works only after onCreateView has created mTvValue.
     */
    public void setTimeValue(String targetTimeValue){
        mTvValue.setText(targetTimeValue);
    }
    private void initDuration(){
        // With an offset of 3, the selection indexes handled below run from 3 to 10, which is the
        // list position plus this offset.
        mSportWheelview.setOffset(3);
        mSportWheelview.setItems(strings);
        mSportWheelview.setSeletion(indexTime);
        mSportWheelview.setOnSportWheelViewListener(new SportWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                Log.d("wsfsport", "selectedIndex: " + selectedIndex + ", item: " + item);
                mTvValue.setText(item);
                int targetData = 0;
                // Indexes 3 to 10 map to the eight entries in order and are turned into seconds.
                // For example, index 8 is 01:00:00 and is stored as 3600, while any index outside
                // 3 to 10 leaves targetData at 0.
                switch (selectedIndex){
                    case 3:
                        targetData =10*60;
                        break;
                    case 4:
                        targetData =20*60;
                        break;
                    case 5:
                        targetData =30*60;
                        break;
                    case 6:
                        targetData =40*60;
                        break;
                    case 7:
                        targetData =50*60;
                        break;
                    case 8:
                        targetData =1*60*60;
                        break;
                    case 9:
                        targetData =2*60*60;
                        break;
                    case 10:
                        targetData =3*60*60;
                        break;
                }

                // Seconds and display string are saved together, so the next initView can restore
                // both the label and the wheel position.
                MyApplication.getSpDeviceTools().setTargetTime(targetData);
                MyApplication.getSpDeviceTools().setTargetTimeshow(item);
            }
        });
    }
}
