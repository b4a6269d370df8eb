/*
 * Shows the watch's extra settings: clock format, distance unit, temperature unit, data upload
 * interval, and a link to the firmware update screen. On creation it reads each stored choice from
 * the shared SpDeviceTools and paints the matching pair of toggle labels. A tap repaints the pair
 * first and then sends the new value through HomePresenter. The interval picker writes the store,
 * the label and the watch connection in a single OK handler.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.adapter.MyAdapterManager;
import com.evnenex.iot.fit.widgets.WheelViewEvnenex;
import com.evnenex.iot.fit.myapp.home.HomePresenter;
import com.evnenex.iot.fit.myapp.utils.SpDeviceTools;

import java.util.ArrayList;
import java.util.List;

public class MoreSteeingActivity extends AppCompatActivity {

    private Context mContext;
    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private TextView mTvKm;
    private TextView mTvMi;
    private TextView mTvCelsius;
    private TextView mTvFahrenheit;
    private TextView mTv12;
    private TextView mTv24;
    private LinearLayout mLlData;
    private TextView mTvData;
    private LinearLayout mLlOta;
    private LinearLayout mLlTemperatureUnit;
    private HomePresenter                              homePresenter;
    private SpDeviceTools                              spDeviceTools;
    /**
     * Wheel position last chosen in the interval dialog, 0 to 4; reset to 0 each time the dialog
     * opens and read by its OK button.
     */
    private int                                        selectItem;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_steeing);
        mContext = this;
        initView();
    }

    private void initView () {
        homePresenter = new HomePresenter(mContext);
        spDeviceTools = MyApplication.getSpDeviceTools();
        mLlBack = findViewById(R.id.ll_back);
        mTvTitleCenter = findViewById(R.id.tv_title_center);
        mTvKm = findViewById(R.id.tv_km);
        mTvMi = findViewById(R.id.tv_mi);
        mTvCelsius = findViewById(R.id.tv_celsius);
        mTvFahrenheit = findViewById(R.id.tv_fahrenheit);
        mTv12 = findViewById(R.id.tv_12);
        mTv24 = findViewById(R.id.tv_24);
        mLlData = findViewById(R.id.ll_data);
        mTvData = findViewById(R.id.tv_data);
        mLlOta = findViewById(R.id.ll_ota);
        mLlTemperatureUnit = findViewById(R.id.ll_temperature_unit);
        // S8 watches get no temperature unit row, so its two toggles cannot be reached on that
        // model.
        if(MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8){
            mLlTemperatureUnit.setVisibility(View.GONE);
        }
        mTvTitleCenter.setText(getResources().getString(R.string.device_setting_more));
        initClockChoose(spDeviceTools.get24());
        initUnit(spDeviceTools.getMi());
        initTemperature(spDeviceTools.getTemperature());
        // The stored interval is in seconds and shown in whole minutes: 900 becomes 15 followed by
        // the minute label, and integer division drops any remainder.
        mTvData.setText(spDeviceTools.get_upload_data()/60+getResources().getString(R.string.sleep_plan_minute));
        initListener();
    }


    private void initListener () {
        mLlBack.setOnClickListener(view -> {
            finish();
        });

        // Each toggle repaints before calling the presenter; the 12 and 24 hour labels pass false
        // and true, matching the meaning initClockChoose gives its argument.
        mTv12.setOnClickListener(view -> {
            initClockChoose(false);
            homePresenter.setClockFormat(false);
        });

        mTv24.setOnClickListener(view -> {
            initClockChoose(true);
            homePresenter.setClockFormat(true);
        });
        mTvKm.setOnClickListener(view -> {
            initUnit(false);
            homePresenter.setMi(false);
        });
        mTvMi.setOnClickListener(view -> {
            initUnit(true);
            homePresenter.setMi(true);
        });
        // Only the temperature toggles also set the flag held on MyApplication, in addition to the
        // presenter call.
        mTvCelsius.setOnClickListener(view -> {
            initTemperature(false);
            homePresenter.setTemperature(false);
            MyApplication.getInstance().setmIsTemperature(false);
        });
        mTvFahrenheit.setOnClickListener(view -> {
            initTemperature(true);
            homePresenter.setTemperature(true);
            MyApplication.getInstance().setmIsTemperature(true);
        });
        mLlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSyncTimeDialog();
            }
        });
        mLlOta.setOnClickListener(view -> {
            Intent intent = new Intent(this, OtaActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Paints the 12/24 pair as a two-part switch: the chosen side gets white text on its pressed
     * background, the other gets the tab text colour on its normal background. initUnit and
     * initTemperature follow the same pattern, with true always selecting the right-hand label.
     */
    private void initClockChoose (boolean is24) {
        if (is24) {
            mTv12.setTextColor(getResources().getColor(R.color.tab_text_select));
            mTv12.setBackground(getResources().getDrawable(R.drawable.bg_left_normal));
            mTv24.setTextColor(getResources().getColor(R.color.white));
            mTv24.setBackground(getResources().getDrawable(R.drawable.bg_right_press));
        }
        else {
            mTv12.setTextColor(getResources().getColor(R.color.white));
            mTv12.setBackground(getResources().getDrawable(R.drawable.bg_left_press));
            mTv24.setTextColor(getResources().getColor(R.color.tab_text_select));
            mTv24.setBackground(getResources().getDrawable(R.drawable.bg_right_normal));
        }
    }


    private void initUnit (boolean isMi) {
        if (isMi) {
            mTvKm.setTextColor(getResources().getColor(R.color.tab_text_select));
            mTvKm.setBackground(getResources().getDrawable(R.drawable.bg_left_normal));
            mTvMi.setTextColor(getResources().getColor(R.color.white));
            mTvMi.setBackground(getResources().getDrawable(R.drawable.bg_right_press));
        }
        else {
            mTvKm.setTextColor(getResources().getColor(R.color.white));
            mTvKm.setBackground(getResources().getDrawable(R.drawable.bg_left_press));
            mTvMi.setTextColor(getResources().getColor(R.color.tab_text_select));
            mTvMi.setBackground(getResources().getDrawable(R.drawable.bg_right_normal));
        }
    }

    private void initTemperature (boolean isFahrenheit) {
        if (isFahrenheit) {
            mTvCelsius.setTextColor(getResources().getColor(R.color.tab_text_select));
            mTvCelsius.setBackground(getResources().getDrawable(R.drawable.bg_left_normal));
            mTvFahrenheit.setTextColor(getResources().getColor(R.color.white));
            mTvFahrenheit.setBackground(getResources().getDrawable(R.drawable.bg_right_press));
        }
        else {
            mTvCelsius.setTextColor(getResources().getColor(R.color.white));
            mTvCelsius.setBackground(getResources().getDrawable(R.drawable.bg_left_press));
            mTvFahrenheit.setTextColor(getResources().getColor(R.color.tab_text_select));
            mTvFahrenheit.setBackground(getResources().getDrawable(R.drawable.bg_right_normal));
        }
    }


    /**
     * Builds a bottom-anchored dialog holding a five-entry wheel of upload intervals. The dialog
     * is shown before its window is configured, and setContentView on the window replaces the
     * default AlertDialog content with the inflated layout.
     */
    private void showSyncTimeDialog () {
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupAnimation);
        View contentView = View.inflate(this, R.layout.alert_dialog_sex, null);
        WheelViewEvnenex wvSex = contentView.findViewById(R.id.wv_sex);
        Button bt_ok = contentView.findViewById(R.id.bt_ok);
        // List order must match the switch in the OK handler: index 2 is the 20 minute entry,
        // stored as 1200 seconds.
        List<String> lists = new ArrayList<>();
        lists.add("5"+ getResources().getString(R.string.sleep_plan_minute));
        lists.add("15"+getResources().getString(R.string.sleep_plan_minute));
        lists.add("20"+getResources().getString(R.string.sleep_plan_minute));
        lists.add("25"+getResources().getString(R.string.sleep_plan_minute));
        lists.add("30"+getResources().getString(R.string.sleep_plan_minute));

        selectItem = 0;
        // The wheel starts on index 0 and the listener copies each new position into selectItem,
        // so pressing OK without scrolling picks 5 minutes.
        wvSex.lists(lists).fontSize(50).showCount(5).select(0).listener(new WheelViewEvnenex.OnWheelViewItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                selectItem = position;
            }
        }).build();
        bt_ok.setOnClickListener(new View.OnClickListener() {
            int allTime;
            @Override
            public void onClick(View view) {
                // Maps wheel position to seconds; for example position 4 gives 30 * 60 = 1800.
                switch (selectItem) {
                    case 0:
                        allTime = 5 *60;
                        break;
                    case 1:
                        allTime = 15 *60;
                        break;
                    case 2:
                        allTime = 20 *60;
                        break;
                    case 3:
                        allTime = 25 *60;
                        break;
                    case 4:
                        allTime = 30 *60;
                        break;
                }
                // The same seconds value goes to storage, which initView divides by 60 on the next
                // visit, and to the watch connection; the label is copied from the list entry
                // rather than recomputed.
                spDeviceTools.set_upload_data(allTime);
                mTvData.setText(lists.get(selectItem));
                MyApplication.getWatchInstance().setCtrlTimeSync(allTime);
                mDialog.dismiss();
            }
        });
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }
}
