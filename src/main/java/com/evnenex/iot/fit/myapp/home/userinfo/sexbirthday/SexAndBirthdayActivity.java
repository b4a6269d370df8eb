/*
 * Profile setup step that collects sex with two toggle buttons and birthday with a date picker.
 * Each choice goes into the device preference tools as soon as it is made. Tapping Next copies
 * mSex and mBirthday into the stored user record and then opens SkinColorActivity. If the user
 * makes no choice, the defaults of sex 0 and birthday "1995-01-01" are what reach the record. The
 * back bar is shown here and simply finishes this screen.
 */
package com.evnenex.iot.fit.myapp.home.userinfo.sexbirthday;

import android.content.Intent;
import android.os.Bundle;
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
import com.evnenex.iot.fit.myapp.home.userinfo.skincolor.SkinColorActivity;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class SexAndBirthdayActivity extends AppCompatActivity {

    private Button mBtNext;
    private RelativeLayout mLlBack;
    private TextView mTvTitle;
    private Button mBtBoys;
    private Button mBtGirl;
    private TextView mTvShowBirthday;
    //性别
    private int mSex = 0;
    //生日
    private String mBirthday = "1995-01-01";
    private MyWatchRepository mWatchRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex_and_birthday);
        initView();
    }

    private void initView() {
        mBtNext = findViewById(R.id.bt_next);
        mLlBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        mBtBoys = findViewById(R.id.bt_boys);
        mBtGirl = findViewById(R.id.bt_girl);
        mTvShowBirthday = findViewById(R.id.tv_show_birthday);
        mLlBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.mine_pim));
        // Seeds the birthday preference from whatever text the layout gives the view at start.
        // This text need not match mBirthday until the picker is used.
        MyApplication.getSpDeviceTools().set_birthday(mTvShowBirthday.getText().toString());
        mWatchRepo = WatchRepository.getInstance();
        initListener();
    }

    private void initListener() {
        // finish returns to the previous setup step, HeightAndWeightActivity, when that is where
        // this screen was started from.
        mLlBack.setOnClickListener(view -> finish());
        mBtNext.setOnClickListener(view -> {
                // The record is written before the next screen starts, so SkinColorActivity is
                // opened only after the sex and birthday are saved.
                updateUser();
                startActivity(new Intent(SexAndBirthdayActivity.this, SkinColorActivity.class));
        });
        mTvShowBirthday.setOnClickListener(view -> birthday());
        // The boy button sets sex 1 and the girl button sets 0. Each handler restyles both buttons
        // so only one looks selected, and writes the preference and mSex together.
        mBtBoys.setOnClickListener(view -> {
            mBtBoys.setBackgroundResource(R.drawable.sex_background_line_selector);
            mBtBoys.setTextColor(getResources().getColor(R.color.tab_text_select));
            mBtGirl.setBackgroundResource(R.drawable.sex_background_line);
            mBtGirl.setTextColor(getResources().getColor(R.color.tab_text_gray));
            MyApplication.getSpDeviceTools().set_sex(1);
            mSex = 1;
        });
        mBtGirl.setOnClickListener(view -> {
            mBtBoys.setBackgroundResource(R.drawable.sex_background_line);
            mBtBoys.setTextColor(getResources().getColor(R.color.tab_text_gray));
            mBtGirl.setBackgroundResource(R.drawable.sex_background_line_selector);
            mBtGirl.setTextColor(getResources().getColor(R.color.tab_text_select));
            MyApplication.getSpDeviceTools().set_sex(0);
            mSex = 0;
        });
    }

    /**
     * Shows a year-month-day picker and, on confirm, stores the chosen date in the view, the
     * preference and mBirthday.
     */
    private void birthday() {
        Calendar selectedDate=Calendar.getInstance();
        Calendar startDate=Calendar.getInstance();
        Calendar endDate=Calendar.getInstance();
        String year = DateUtils.getSystemYY();
        String mou = DateUtils.getSystemMM();
        String day = DateUtils.getSystemDD();
        int mYear = Integer.valueOf(year);
        // The month string is treated as 1-based, while Calendar months are 0-based, hence
        // mMouth-1 below.
        int mMouth = Integer.valueOf(mou);
        int mDay = Integer.valueOf(day);
        startDate.set(mYear-85,Calendar.JANUARY, 1);
        // With a current date of year Y, month M and day D, the picker allows 1 January of Y-85
        // through the same month and day of Y-14. This limits ages to roughly 14 to 85.
        endDate.set(mYear-14,mMouth-1, mDay);
        // The picker opens on the same day as mBirthday's default.
        selectedDate.set(1995, Calendar.JANUARY, 1);
        TimePickerView pvTime = new TimePickerBuilder(SexAndBirthdayActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same DateUtils.getYYMMDD string goes to all three places so the view, the
                // preference and the saved record agree.
                mTvShowBirthday.setText(DateUtils.getYYMMDD(date.getTime()));
                MyApplication.getSpDeviceTools().set_birthday(DateUtils.getYYMMDD(date.getTime()));
                mBirthday = DateUtils.getYYMMDD(date.getTime());
            }
        }).
                isCyclic(false).
                setSubmitText(getResources().getString(R.string.watch_disturb_dialog_ok)).
                setCancelText(getResources().getString(R.string.pickerview_cancel)).
                setLabel("", "", "", null, null, null).
                setDate(selectedDate).
                setRangDate(startDate,endDate).
                setTextColorCenter(getResources().getColor(R.color.tab_text_select)).
                build();
        pvTime.show();
    }

    private void updateUser() {
        // As in the height step, a user record must already exist for the stored user id, because
        // the result is used without a null check.
        MyWatchInfo.UserInfo.User userInfo = mWatchRepo.getUserByUsrID(this, OkUtils.getPreUserId());
        userInfo.sex = mSex;
        userInfo.birthday = mBirthday;
        mWatchRepo.insertOrUpdateUserInfo(this, userInfo, false);
    }


}
