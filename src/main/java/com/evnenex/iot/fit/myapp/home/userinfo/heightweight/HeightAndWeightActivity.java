/*
 * Profile setup step that collects height and weight with two ruler widgets. Each ruler change
 * updates a float field and its text view. Tapping Next writes both values to the stored user
 * record and to the device preference tools, then moves on to SexAndBirthdayActivity. The back bar
 * is hidden and the back key is swallowed, so this step can only be left forward.
 */
package com.evnenex.iot.fit.myapp.home.userinfo.heightweight;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.home.userinfo.sexbirthday.SexAndBirthdayActivity;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.zkk.view.rulerview.RulerView;

public class HeightAndWeightActivity extends AppCompatActivity {

    private RelativeLayout mLlBack;
    private TextView mTvTitle;
    private RulerView mRulerHeight;
    private TextView mTvHeightUnit;
    private TextView mTvHeight;
    private TextView mTvWeight;
    private TextView mTvWeightUnit;
    private RulerView mRulerWeight;
    private Button mBtNext;
    /**
     * Shared repository instance from WatchRepository.getInstance, used by updateUser to read and
     * write the current user's record.
     */
    private MyWatchRepository mWatchRepo;
    //身高
    private float mHeight = 165;
    //体重
    private float mWeight = 65;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_height_and_weight);
        initView();
    }

    private void initView() {
        mLlBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        mRulerHeight = findViewById(R.id.ruler_height);
        mTvHeightUnit = findViewById(R.id.tv_height_unit);
        mTvHeight = findViewById(R.id.tv_height);
        mTvWeight = findViewById(R.id.tv_weight);
        mTvWeightUnit = findViewById(R.id.tv_weight_unit);
        mRulerWeight = findViewById(R.id.ruler_weight);
        mBtNext = findViewById(R.id.bt_next);
        mTvTitle.setText(getResources().getString(R.string.mine_pim));
        mLlBack.setVisibility(View.GONE);
        mWatchRepo = WatchRepository.getInstance();
        initListener();
        // initListener runs before these calls, so any value the rulers report while being set
        // already reaches mHeight and mWeight. If nothing is reported, the fields keep their own
        // defaults of 165 and 65, which differ from the rulers' starting 168 and 55.
        mRulerHeight.setValue(168, 100, 240, 1);
        mRulerWeight.setValue(55, 25, 206, 1);
    }

    private void initListener() {
        mRulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mHeight = value;
                // The raw float is shown, so a value of 170 appears as "170.0".
                mTvHeight.setText("" + value);
            }
        });
        mRulerWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mWeight = value;
                mTvWeight.setText("" + value);
            }
        });
        mBtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the user record and the preferences take mHeight and mWeight as they stand
                // at the moment of the tap.
                updateUser();
                MyApplication.getSpDeviceTools().set_height(mHeight);
                MyApplication.getSpDeviceTools().set_weight(mWeight);
                startActivity(new Intent(HeightAndWeightActivity.this, SexAndBirthdayActivity.class));
            }
        });
    }

    private void updateUser() {
        // The record is used without a null check, so a user must already exist for the stored
        // user id. Height and weight are stored as strings, e.g. 172.5f becomes "172.5".
        MyWatchInfo.UserInfo.User userInfo = mWatchRepo.getUserByUsrID(this, OkUtils.getPreUserId());
        userInfo.height = mHeight + "";
        userInfo.weight = mWeight + "";
        mWatchRepo.insertOrUpdateUserInfo(this, userInfo, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so this step cannot be backed out of. All other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
