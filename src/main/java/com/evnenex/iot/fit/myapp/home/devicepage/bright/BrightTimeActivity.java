/*
 * Lets the user pick a screen-on time of 5, 10 or 15 on a section-snapping seek bar and sends it
 * to the watch. The value is saved with setForceTaiWanTime before anything is sent. It then goes
 * out either as a DeviceParametersInfo off-screen time, when the function check passes, or inside
 * the full profile command, which passes isForceTaiWanTime from the same preference tools. The
 * activity closes after sending.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.bright;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.xw.repo.BubbleSeekBar;
import com.yc.pedometer.info.DeviceParametersInfo;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.GetFunctionList;

/**
 * 表盘休眠时间
 *     选择时间后，再调用接口将值下发给表盘。
 */
public class BrightTimeActivity extends AppCompatActivity {
    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private BubbleSeekBar mSkSeekbar;
    private Button mBtOk;
    private Context mContext;
    /**
     * Last settled seek bar value; it starts at the bar's initial 5 and changes only in
     * getProgressOnFinally, so the button sends the value the thumb came to rest on.
     */
    private int progressSp;

    /**
     * 用于男女设置
     */
    private static boolean identificationSex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bright_time);
        initView();
        initListener();
    }

    private void initView() {
        mContext = this;
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mSkSeekbar = (BubbleSeekBar) findViewById(R.id.sk_seekbar);
        mBtOk = (Button) findViewById(R.id.bt_ok);


        mTvTitleCenter.setText(getResources().getString(R.string.seeting_brightscreen_time));
    }

    private void initListener() {
        mLlBack.setOnClickListener(view -> finish());

        // Range 5 to 15 in 2 sections gives marks at 5, 10 and 15, and seekBySection snaps the
        // thumb to one of them.
        mSkSeekbar.getConfigBuilder()
                .min(5)
                .max(15)
                .progress(5)
                .sectionCount(2)
                .trackColor(ContextCompat.getColor(this, R.color.gray))
                .secondTrackColor(ContextCompat.getColor(this, R.color.tab_text_select))
                .thumbColor(ContextCompat.getColor(this, R.color.tab_text_select))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(this, R.color.gray))
                .sectionTextSize(18)
                .showThumbText()
                .thumbTextColor(ContextCompat.getColor(this, R.color.black))
                .thumbTextSize(18)
                .bubbleTextSize(18)
                .showSectionMark()
                .seekBySection()
                .autoAdjustSectionMark()
                .sectionTextPosition(2)
                .build();
        progressSp = mSkSeekbar.getProgress();
        mSkSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                progressSp = progress;
            }
        });

        mBtOk.setOnClickListener(view -> {

            // Stored before either branch, so the preference holds the new value whichever command
            // is sent.
            MyApplication.getSpDeviceTools().setForceTaiWanTime(progressSp);

            // When isSupportFunction_Second reports support for 1, the shorter command carrying
            // only the off-screen time is used.
            if (GetFunctionList.isSupportFunction_Second(mContext, 1)) {
                DeviceParametersInfo info = new DeviceParametersInfo();
                info.setOffScreenTime(progressSp);
                WriteCommandToBLE.getInstance(mContext).sendDeviceParametersInfoToBLE(info);

            } else {
                // Sex code 1 maps to true, any other code to false; the static field is set right
                // before each profile send.
                if (MyApplication.getSpDeviceTools().get_sex() == 1) {
                    identificationSex = true;
                } else {
                    identificationSex = false;
                }
                //设置 身高，体重，亮屏时间，目标步数，表针
                WriteCommandToBLE.getInstance(mContext).sendStepLenAndWeightToBLE((int) MyApplication.getSpDeviceTools().get_height()
                        , (int) MyApplication.getSpDeviceTools().get_weight()
                        , MyApplication.getSpDeviceTools().isForceTaiWanTime()
                        , MyApplication.getSpDeviceTools().get_target_step()
                        , MyApplication.getSpDeviceTools().getWatchHand()
                        , false, 200, identificationSex, 20, false, false, 40, 1, true);
            }

            // Closes in both branches without waiting for any reply from the watch.
            finish();
        });
    }
}
