/*
 * Edits two user targets: a daily step goal and a sleep window. The step dialog reads its value
 * from a ruler. It saves that value to device preferences and hands it to HomePresenter. The sleep
 * dialog shows a start and an end time, and tapping either one opens a wheel picker (AM/PM, hour,
 * minute). The picker turns the selection back into a 24-hour "HH:mm" string, saves it to
 * preferences at once and writes it into the sleep dialog. On confirm the sleep dialog works out
 * the length in minutes and stores it. It also updates the user's planSleepStart locally, and if
 * the save reports a change, closes the screen and broadcasts "msg_update_plan". The fields
 * mStart, mEnd, mTvStartTime and mTvEndTime are state shared by the two sleep dialogs.
 */
package com.evnenex.iot.fit.myapp.home.minepage.target;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import app.dialog.RangeWheelAdapter;
import app.dialog.StringArrayAdapter;
import com.evnenex.iot.fit.widgets.WheelView;
import com.evnenex.iot.fit.myapp.home.HomePresenter;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import listener.MinuteListener;
import com.zkk.view.rulerview.RulerView;

import java.util.Locale;

public class SetTargetActivity extends AppCompatActivity {

    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private TextView mTvStep;
    private TextView mTvSleepTime;
    private LinearLayout mLlStep;
    private LinearLayout mLlSleep;

    private HomePresenter homePresenter;
    /**
     * Holds the ruler's latest value between the change listener and the dialog's OK button.
     */
    private int mStepValue = 10000;
    /**
     * 24-hour "HH:mm" strings, split at the colon wherever they are read. showSleepTimeDialog
     * reads them to position its wheels and replaces them on its OK.
     */
    private String mStart, mEnd;
    /**
     * These point into the sleep dialog that is currently open. showSleepTimeDialog writes the
     * picked time into them, so it relies on showSleepDialog having set them first.
     */
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private static final int TYPE_START = 0;
    private static final int TYPE_END = 1;
    private Context mContext;
    /**
     * 0 means AM and 1 means PM. It keeps the last AM/PM index so the wheel listener rebuilds the
     * hour wheel only when the choice really changes.
     */
    private int mCurrentIndexAmOrPm;
    private int typeAMorPM;

    private MyWatchRepository mWatchRepo;
    private int startTimeAll = 8 * 60;
    private int endTimeAll = 21 * 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_target);
        mContext = this;
        homePresenter = new HomePresenter(this);
        initView();
    }

    private void initView() {
        mLlBack = findViewById(R.id.ll_back);
        mTvTitleCenter = findViewById(R.id.tv_title_center);
        mTvStep = findViewById(R.id.tv_step);
        mTvSleepTime = findViewById(R.id.tv_sleep_time);
        mLlStep = findViewById(R.id.ll_step);
        mLlSleep = findViewById(R.id.ll_sleep);
        mTvTitleCenter.setText(getResources().getString(R.string.mine_target_set));
        mTvStep.setText(MyApplication.getSpDeviceTools().get_target_step() + "");

        // These must be "HH:mm" strings, because the sleep dialog and the picker split them at the
        // colon.
        mStart = MyApplication.getSpDeviceTools().isSleepStartTime();
        mEnd = MyApplication.getSpDeviceTools().isSleepEndTime();
        mTvSleepTime.setText(mStart + "-" + mEnd);

        mWatchRepo = WatchRepository.getInstance();
        initListener();
    }

    private void initListener() {
        mLlBack.setOnClickListener(view -> finish());
        mLlStep.setOnClickListener(view -> showStepDialog());
        mLlSleep.setOnClickListener(view -> showSleepDialog());
    }

    private void showStepDialog() {
        // The dialog is shown before its window is set up, and the custom view is set on the
        // window afterwards so that it becomes the dialog's content.
        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupAnimation);

        View view = View.inflate(this, R.layout.alert_dialog_step, null);
        RulerView mRuler = view.findViewById(R.id.ruler_step);
        Button mBtnOk = view.findViewById(R.id.bt_ok);
        TextView mTvDialogStep = view.findViewById(R.id.tv_step);
        // The value is reloaded from preferences each time, so pressing OK without moving the
        // ruler saves the current target and not a value left over from an earlier opening.
        mStepValue = MyApplication.getSpDeviceTools().get_target_step();
        mRuler.setValue(MyApplication.getSpDeviceTools().get_target_step(), 3000, 20000, 100);
        mRuler.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The ruler reports a float, and the cast truncates it to an int step count.
                mStepValue = (int) value;
                mTvDialogStep.setText(mStepValue + "");
            }
        });

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is saved to preferences first and then passed to the presenter. The
                // summary text on the page is updated to match.
                MyApplication.getSpDeviceTools().set_target_step(mStepValue);
                homePresenter.setWatchStepTarget(mStepValue);
                mTvStep.setText(mStepValue + "");
                mDialog.dismiss();
            }
        });

        window.setContentView(view);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(true);// 外部点击取消
        mDialog.setCancelable(true);
    }

    private void showSleepDialog() {
        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupAnimation);

        View view = View.inflate(this, R.layout.alert_dialog_sleep, null);
        mTvStartTime = view.findViewById(R.id.tv_start_time);
        mTvEndTime = view.findViewById(R.id.tv_end_time);
        Button mBtnOk = view.findViewById(R.id.bt_ok);
        // These are seeded from mStart/mEnd, which already hold any time picked earlier. The
        // picker saves to preferences right away, so a picked time stays even if this dialog is
        // later dismissed without OK.
        mTvStartTime.setText(mStart);
        mTvEndTime.setText(mEnd);

        mTvStartTime.setOnClickListener(view1 -> showSleepTimeDialog(TYPE_START));
        mTvEndTime.setOnClickListener(view1 -> showSleepTimeDialog(TYPE_END));
        mBtnOk.setOnClickListener(view12 -> {
            String start = mTvStartTime.getText().toString();
            String end = mTvEndTime.getText().toString();
            // The times are parsed back from the two text views, so "22:30" gives hourStart 22 and
            // minuteStart 30.
            int hourStart = Integer.valueOf(start.substring(0, start.indexOf(":")));
            int minuteStart = Integer.valueOf(start.substring(start.indexOf(":") + 1));
            int hourEnd = Integer.valueOf(end.substring(0, end.indexOf(":")));
            int minuteEnd = Integer.valueOf(end.substring(end.indexOf(":") + 1));
            // The end is counted on the next day when it is not later than the start. For example,
            // 22:30 to 06:45 gives 1440 - 1350 + 405 = 495 minutes.
            long allTime = (hourEnd * 60 + minuteEnd) - (hourStart * 60 + minuteStart);
            if (allTime <= 0) {
                allTime += 24 * 60;
            }
            // The sleep length is stored as a number of minutes.
            MyApplication.getSpDeviceTools().setTargetSleepTime((int) allTime);
            // mStart/mEnd equal the texts just parsed, because the picker updates both each time.
            mTvSleepTime.setText(mStart + "-" + mEnd);
            // Only the start time is converted with DataCalendarUtils.getMoonTime and stored on
            // the user record as planSleepStart.
            int moontime = DataCalendarUtils.getMoonTime(hourStart, minuteStart);
            MyWatchInfo.UserInfo.User user = mWatchRepo.getUserByUsrID(mContext, OkUtils.getPreUserId());
            user.planSleepStart = moontime;
            int update = mWatchRepo.insertOrUpdateUserInfo(mContext, user , false);
            // When no row is reported as updated, only the dialog closes and the activity stays
            // open.
            if(update > 0) {
                ((Activity)mContext).finish();
                mContext.sendBroadcast(new Intent("msg_update_plan"));
            }
            mDialog.dismiss();
        });

        window.setContentView(view);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(true);// 外部点击取消
        mDialog.setCancelable(true);
    }


    /**
     * A type of TYPE_START edits the start time, and any other value edits the end time. The
     * chosen time is written to mStart or mEnd.
     */
    private void showSleepTimeDialog(int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_time, null);
        TextView dismiss = view.findViewById(R.id.dismiss);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_title = view.findViewById(R.id.tv_title);
        int hour = 0, minute = 0;
        if (type == 0) {
            tv_title.setText(getResources().getString(R.string.message_start));
            hour = Integer.valueOf(mStart.substring(0, mStart.indexOf(":")));
            minute = Integer.valueOf(mStart.substring(mStart.indexOf(":") + 1));
        } else {
            tv_title.setText(getResources().getString(R.string.message_end));
            hour = Integer.valueOf(mEnd.substring(0, mEnd.indexOf(":")));
            minute = Integer.valueOf(mEnd.substring(mEnd.indexOf(":") + 1));

        }

        WheelView wheelView_AMorPM = view.findViewById(R.id.wheelView_AMorPM);
        WheelView wheelView_hour = view.findViewById(R.id.wheelView_hour);
        WheelView wheelView_minute = view.findViewById(R.id.wheelView_minute);
        String[] am_pm_array = new String[]{getResources().getString(R.string.sleep_plan_am), getResources().getString(R.string.sleep_plan_pm)};
        wheelView_AMorPM.setAdapter(new StringArrayAdapter(am_pm_array));
        // The hour wheel's index maps to a clock hour in two ways. In AM the index is the hour (0
        // to 11). In PM the wheel shows 1 to 12, so 13:00 becomes index 0 (showing 1) and 12:00
        // becomes index 11 (showing 12).
        if (hour < 12) {
            //上午
            wheelView_hour.setAdapter(new RangeWheelAdapter(0, 11));
            wheelView_minute.setAdapter(new RangeWheelAdapter(0, 59));
            wheelView_hour.setCurrentItem(hour);
        } else {
            wheelView_hour.setAdapter(new RangeWheelAdapter(1, 12));
            wheelView_minute.setAdapter(new RangeWheelAdapter(0, 59));
            wheelView_hour.setCurrentItem((hour - 1) % 12);
        }

        // This sets the shared AM/PM index before the listener is attached, so the first real
        // switch is detected against the starting state.
        mCurrentIndexAmOrPm = hour < 12 ? 0 : 1;
        wheelView_AMorPM.setCurrentItem(mCurrentIndexAmOrPm);
        wheelView_minute.setCurrentItem(minute);

        wheelView_AMorPM.setTextSize(20);
        wheelView_hour.setTextSize(22);
        wheelView_minute.setTextSize(22);

        wheelView_AMorPM.setCyclic(false);

        final Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        wheelView_AMorPM.setOnItemSelectedListener(new MinuteListener() {
            @Override
            public void onItemSelected(int index) {
                // When AM/PM changes, the hour wheel is rebuilt and its index shifted by one so
                // the same number stays shown. For example, PM index 4 (showing 5) becomes AM
                // index 5 (showing 5).
                if (mCurrentIndexAmOrPm != index) {
                    if (index == 0) {
                        wheelView_hour.setAdapter(new RangeWheelAdapter(0, 11));
                        wheelView_minute.setAdapter(new RangeWheelAdapter(0, 59));
                        wheelView_hour.setCurrentItem(wheelView_hour.getCurrentItem() + 1);
                        typeAMorPM = 0;
                    } else {
                        wheelView_hour.setAdapter(new RangeWheelAdapter(1, 12));
                        wheelView_minute.setAdapter(new RangeWheelAdapter(0, 59));
                        wheelView_hour.setCurrentItem(wheelView_hour.getCurrentItem() - 1);
                        typeAMorPM = 1;
                    }
                    // The minute adapter was replaced above, so the current minute index is set
                    // again to keep the picked minute.
                    wheelView_minute.setCurrentItem(wheelView_minute.getCurrentItem());
                    mCurrentIndexAmOrPm = index;
                }
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = "";
                // The wheel indexes are turned back into 24-hour time. AM index 7 gives "07". PM
                // index 11 gives "12". Any other PM index adds 13, so index 0 gives "13" and index
                // 8 gives "21".
                if (wheelView_AMorPM.getCurrentItem() == 0) {
                    time = String.format(Locale.CHINA, "%02d", wheelView_hour.getCurrentItem()) + ":"
                            + String.format(Locale.CHINA, "%02d", wheelView_minute.getCurrentItem());
                } else {
                    if (wheelView_hour.getCurrentItem() == 11) {
                        time = String.format(Locale.CHINA, "%02d", wheelView_hour.getCurrentItem() + 1) + ":"
                                + String.format(Locale.CHINA, "%02d", wheelView_minute.getCurrentItem());
                    } else {
                        time = String.format(Locale.CHINA, "%02d", wheelView_hour.getCurrentItem() + 13) + ":"
                                + String.format(Locale.CHINA, "%02d", wheelView_minute.getCurrentItem());
                    }
                }

                dialog.dismiss();
                // The new time is saved to preferences and shown in the sleep dialog at once,
                // before that dialog's own OK is pressed.
                if (type == TYPE_START) {
                    mStart = time;
                    startTimeAll = wheelView_hour.getCurrentItem() * 60 + wheelView_minute.getCurrentItem();
                    MyApplication.getSpDeviceTools().setSleepStartTime(mStart);
                    mTvStartTime.setText(mStart);
                } else {
                    mEnd = time;
                    endTimeAll = (wheelView_hour.getCurrentItem() + 1 + 12) * 60 + wheelView_minute.getCurrentItem();
                    MyApplication.getSpDeviceTools().setSleepEndTime(mEnd);
                    mTvEndTime.setText(mEnd);
                }
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The picker opens over the sleep dialog, anchored to the bottom at full width. It closes
        // on either OK or the dismiss text.
        dialog.show();
    }

}
