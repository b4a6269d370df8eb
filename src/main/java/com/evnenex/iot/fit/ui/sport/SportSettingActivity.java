/*
 * Shows and wires the voice broadcast settings for workouts. `onCreate` loads four switch states
 * from the user config in `AppConfigs`. It enables the distance, time and speed switches only when
 * the main voice switch is on. It shows the current broadcast interval as kilometres or minutes.
 * Every click and check-change handler is a separate listener object that receives this activity.
 * `onDestroy` shuts down the `TextToSpeech` engine if one was assigned.
 */
package com.evnenex.iot.fit.ui.sport;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.kyleduo.switchbutton.SwitchButton;

import helpers.DistanceSwitchListener;
import sport.ui.listeners.GpsStatusListener;
import helpers.SpeedSwitchListener;
import sport.ui.listeners.SportPresenter;
import helpers.TimeSwitchListener;
import helpers.TtsSwitchListener;

import listeners.ActivityClickListener;
import settings.SettingsClickListener;
import statusbar.StatusBarHelper;
import app.util.LocaleUtils;

public class SportSettingActivity extends AppCompatActivity implements GpsStatusListener {
    /**
     * Holds the same object as `this`; it is passed on as the context.
     */
    public SportSettingActivity self; //Context
    public AppConfigs configs = AppConfigs.getInstance();
    public RelativeLayout backLayout;
    public SwitchButton ttsSwitch, speedSwitch, distanceSwitch, timeSwitch;
    public LinearLayout startTimeLayout;
    public Button tryButton;
    public TextToSpeech tts;
    public TextView showText;
    public int status = 0;
    public static final int defaultValue = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sport_setting);
        StatusBarHelper.setColor(this, android.graphics.Color.TRANSPARENT);
        StatusBarHelper.setLightMode(this, false);
        this.self = this;
        new SportPresenter(self, this);

        backLayout = (RelativeLayout) findViewById(R.id.ll_back);
        TextView titleTextView = (TextView) findViewById(R.id.tv_title);
        titleTextView.setText(R.string.sport_broadcast_name);

        ttsSwitch = (SwitchButton) this.findViewById(R.id.sw_ttsopen);
        distanceSwitch = (SwitchButton) this.findViewById(R.id.sw_distance);
        timeSwitch = (SwitchButton) this.findViewById(R.id.sw_time);
        speedSwitch = (SwitchButton) this.findViewById(R.id.sw_speed);
        startTimeLayout = (LinearLayout) this.findViewById(R.id.ll_time_start);
        showText = (TextView) this.findViewById(R.id.tv_show);

        // Each switch defaults to off when the user has no stored value.
        ttsSwitch.setChecked(configs.getUserConfigBoolean(UserDataType.SportTTSSwitch, false));
        distanceSwitch.setChecked(configs.getUserConfigBoolean(UserDataType.SportDistanceSwitch, false));
        timeSwitch.setChecked(configs.getUserConfigBoolean(UserDataType.SportTimeSwitch, false));
        speedSwitch.setChecked(configs.getUserConfigBoolean(UserDataType.SportSpeedSwitch, false));

        // The three detail switches follow the main voice switch only at creation time here; later
        // changes are left to the registered listeners.
        distanceSwitch.setEnabled(ttsSwitch.isChecked());
        timeSwitch.setEnabled(ttsSwitch.isChecked());
        speedSwitch.setEnabled(ttsSwitch.isChecked());

        tryButton = (Button) this.findViewById(R.id.bt_try);
        // Broadcast type 0, the default, shows the distance interval, e.g. a stored 2 gives "2"
        // followed by the kilometres string; any other type shows the minute interval instead.
        if (configs.getUserConfigInt(UserDataType.SportTTSType, defaultValue) == 0) {
            showText.setText(configs.getUserConfigInt(UserDataType.SportTTSDistance, defaultValue) + getResources().getString(R.string.kilometers));
        } else {
            showText.setText(configs.getUserConfigInt(UserDataType.SportTTSTime, defaultValue) + getResources().getString(R.string.sleep_plan_minute));
        }

        SharedPreferences map = self.getSharedPreferences(
                "beautyCarcat", Context.MODE_PRIVATE);
        map.edit();
        map.getString("map", LocaleUtils.getLanguageCode().contains("zh") ?
                "gaode" : "google");


        backLayout.setOnClickListener(new SettingsClickListener(this, 1));

        tryButton.setOnClickListener(new ActivityClickListener(this, 2));
        startTimeLayout.setOnClickListener(new clicks.SelectorClickListener(this, 3));

        // Change listeners are attached only after the stored states are applied, so the initial
        // `setChecked` calls do not fire them.
        ttsSwitch.setOnCheckedChangeListener(new TtsSwitchListener(this));
        distanceSwitch.setOnCheckedChangeListener(new DistanceSwitchListener(this));
        timeSwitch.setOnCheckedChangeListener(new TimeSwitchListener(this));
        speedSwitch.setOnCheckedChangeListener(new SpeedSwitchListener(this));
    }

    @Override
    protected void onDestroy() {
        // The engine may never have been created; the field is cleared after `shutdown` so it is
        // not reused.
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        super.onDestroy();
    }

}
