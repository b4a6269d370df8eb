/*
 * Shows today's health summary cards for the paired watch and opens a detail screen when a card is
 * tapped. onCreateView inflates the layout and registers the host activity with EventBus.
 * onViewCreated then binds the widgets, fills them with values cached in device preferences, and
 * creates and starts a HomePresenter, which later overwrites the cards through the
 * HomeContract.View callbacks. onResume and pull-to-refresh both ask the presenter for fresh data.
 * onDestroy releases the presenter's receiver and the EventBus registration.
 */
package com.evnenex.iot.fit.myapp.home.datapage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.bean.HealthSportBean;
import com.evnenex.iot.fit.myapp.adapter.MyAdapterManager;
import com.evnenex.iot.fit.widgets.RoundlProgresWithNum;
import com.evnenex.iot.fit.myapp.home.HomeContract;
import com.evnenex.iot.fit.myapp.home.HomePresenter;
import com.evnenex.iot.fit.myapp.home.datapage.calorie.CalorieActivity;
import com.evnenex.iot.fit.myapp.home.datapage.heart.HeartActivity;
import com.evnenex.iot.fit.myapp.home.datapage.oxygen.OxygenActivity;
import com.evnenex.iot.fit.myapp.home.datapage.sleep.SleepActivity;
import com.evnenex.iot.fit.myapp.home.datapage.sport.SportActivity;
import com.evnenex.iot.fit.myapp.home.datapage.step.StepActivity;
import com.evnenex.iot.fit.myapp.home.datapage.temperature.TemperatureActivity;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements HomeContract.View so the HomePresenter built in initView can push step, sleep, heart,
 * oxygen, temperature and sport values into this page.
 */
public class DataPageFragment extends Fragment implements HomeContract.View, LifecycleOwner {

    /**
     * Set to the host activity in onViewCreated, before initView runs.
     */
    private Context mContext;
    /**
     * Null until initView runs; onResume checks for null before calling refreshData, while
     * onDestroy and the refresh listener call it directly.
     */
    private HomePresenter mPresenter;
    /**
     * Ring showing today's steps as a 0–100 percentage of the step target; only initRound sets it.
     */
    private RoundlProgresWithNum mRoundlProgresWithNum32;
    /**
     * Taken from the data-load image's background so the refresh handler can start and stop the
     * frame animation.
     */
    private AnimationDrawable animationDrawable;
    /**
     * 手表 电池
     */
    private ImageView mIvBattery;
    /**
     * 手表 名字
     */
    private TextView mTvWatchName;
    /**
     * 心率
     */
    private TextView mTvRate;
    /**
     * 睡眠
     */
    private TextView mTvSleep;
    /**
     * 血氧
     */
    private TextView mTvOxygen;
    /**
     * 卡路里
     */
    private TextView mTvKcal;
    /**
     * 数据同步 界面
     */
    private ImageView mIvDataLoad;
    /**
     * 下拉刷新
     */
    private SmartRefreshLayout mSrSmart;
    /**
     * 心率 日期
     */
    private TextView mTvHeartTimeShow;
    /**
     * 睡眠 日期
     */
    private TextView mTvSleepTimeShow;
    /**
     * 血氧 日期
     */
    private TextView mTvOxygenTimeShow;
    /**
     * 温度 日期
     */
    private TextView mTvTemperatureTimeShow;
    /**
     * 运动 日期
     */
    private TextView mTvSportTimeShow;
    /**
     * 消耗 日期
     */
    private TextView mTvCalorieTimeShow;
    /**
     * 点击 计步 跳转
     */
    private LinearLayout mLlStep;
    /**
     * 点击 心率 跳转
     */
    private CardView mCdHeart;
    /**
     * 点击 睡眠 跳转
     */
    private CardView mCdSleep;
    /**
     * 点击 血氧 跳转
     */
    private CardView mCdOxygen;
    /**
     * 点击 体温 跳转
     */
    private CardView mCdTemperature;
    /**
     * 点击 运动 跳转
     */
    private CardView mCdSports;
    /**
     * 点击 消耗 跳转
     */
    private CardView mCdCalorie;
    /**
     * 数据栏 站立 次数
     */
    private TextView mTvStandCount;
    /**
     * 数据栏 步数
     */
    private TextView mTvStep;
    /**
     * 数据栏 活动时长
     */
    private TextView mTvActiveTime;
    /**
     * 数据栏 活动的次数
     */
    private TextView mTvActiveCount;
    /**
     * Sport Showing
     */
    private TextView mTvSportShow;
    /**
     * 数据栏 体温
     */
    private TextView mTvTemperature;
    /**
     * 数据栏 体温 单位
     */
    private TextView mTvTemperatureUnit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_data_page, container, false);
        // Registers the host activity, not this fragment. The check avoids registering it twice,
        // which EventBus rejects with an exception, for example when the view is recreated.
        if (!EventBus.getDefault().isRegistered(getActivity())) {
            EventBus.getDefault().register(getActivity());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        // Binding happens here rather than in onCreateView because it needs the inflated view and
        // mContext.
        initView(view);
    }

    /**
     * Order matters: every widget and the animation must be assigned before the presenter is
     * created at the end, so its callbacks find the fields set.
     */
    public void initView(View view) {
        mRoundlProgresWithNum32 = view.findViewById(R.id.mRoundlProgresWithNum32);
        mTvWatchName = view.findViewById(R.id.tv_watch_name);
        mIvBattery = view.findViewById(R.id.iv_battery);
        mTvStep = view.findViewById(R.id.tv_step);
        mTvRate = view.findViewById(R.id.tv_rate);
        mTvSleep = view.findViewById(R.id.tv_sleep);
        mTvOxygen = view.findViewById(R.id.tv_oxygen);
        mTvKcal = view.findViewById(R.id.tv_kcal);
        mIvDataLoad = view.findViewById(R.id.iv_data_load);
        mSrSmart = view.findViewById(R.id.sr_smart);
        mTvHeartTimeShow = view.findViewById(R.id.tv_heart_time_show);
        mTvSleepTimeShow = view.findViewById(R.id.tv_sleep_time_show);
        mTvOxygenTimeShow = view.findViewById(R.id.tv_oxygen_time_show);
        mTvTemperatureTimeShow = view.findViewById(R.id.tv_temperature_time_show);
        mTvSportTimeShow = view.findViewById(R.id.tv_sport_time_show);
        mTvCalorieTimeShow = view.findViewById(R.id.tv_calorie_time_show);
        mLlStep = view.findViewById(R.id.ll_step);
        mCdHeart = view.findViewById(R.id.cd_heart);
        mCdSleep = view.findViewById(R.id.cd_sleep);
        mCdOxygen = view.findViewById(R.id.cd_oxygen);
        mCdTemperature = view.findViewById(R.id.cd_temperature);
        mCdSports = view.findViewById(R.id.cd_sports);
        mCdCalorie = view.findViewById(R.id.cd_calorie);
        // Shows the last values cached in device preferences until the presenter delivers fresh
        // ones; concatenating with an empty string turns whatever is stored into text.
        mTvRate.setText("" + MyApplication.getSpDeviceTools().get_rate());
        mTvSleep.setText("" + MyApplication.getSpDeviceTools().get_sleep());
        mTvOxygen.setText("" + MyApplication.getSpDeviceTools().get_oxygen());
        mTvKcal.setText("" + MyApplication.getSpDeviceTools().get_calories());

        mTvStandCount = view.findViewById(R.id.tv_stand_count);
        mTvActiveTime = view.findViewById(R.id.tv_active_time);
        mTvActiveCount = view.findViewById(R.id.tv_active_count);
        mTvSportShow = view.findViewById(R.id.tv_sport_show);
        mTvTemperature = view.findViewById(R.id.tv_temperature);
        mTvTemperatureUnit = view.findViewById(R.id.tv_temperature_unit);


        // Only these two watch types replace the name; any other type keeps the layout's default
        // text.
        if (MyApplication.getInstance().getType().equals(MyAdapterManager.WatchType.WATCH_S2PRO)) {
            mTvWatchName.setText(getResources().getString(R.string.watch_eyes));
        }

        if (MyApplication.getInstance().getType().equals(MyAdapterManager.WatchType.WATCH_S8)) {
            mTvWatchName.setText(getResources().getString(R.string.watch_force));
        }

        // Every card's date label shows the current system date, not the date of the reading.
        mTvHeartTimeShow.setText(DateUtils.getSystemYYMMDD());
        mTvSleepTimeShow.setText(DateUtils.getSystemYYMMDD());
        mTvOxygenTimeShow.setText(DateUtils.getSystemYYMMDD());
        mTvTemperatureTimeShow.setText(DateUtils.getSystemYYMMDD());
        mTvSportTimeShow.setText(DateUtils.getSystemYYMMDD());
        mTvCalorieTimeShow.setText(DateUtils.getSystemYYMMDD());
        // A true temperature setting selects Fahrenheit; false selects Celsius.
        if (MyApplication.getSpDeviceTools().getTemperature()) {
            mTvTemperatureUnit.setText("℉");
        } else {
            mTvTemperatureUnit.setText("℃");
        }

        // Cards for features the current watch lacks are set to GONE, so they take up no space in
        // the layout.
        mCdTemperature.setVisibility(MyApplication.getWatchInstance().showTemperature() ? View.VISIBLE : View.GONE);
        mCdOxygen.setVisibility(MyApplication.getWatchInstance().showOxygen() ? View.VISIBLE : View.GONE);
        showBattery();
        // The animation is set as the background and read back, so animationDrawable controls the
        // drawable the image actually shows.
        mIvDataLoad.setBackgroundResource(R.drawable.animation_data_load);
        animationDrawable = (AnimationDrawable) mIvDataLoad.getBackground();
        initListener();
        // Created last so that the presenter's callbacks can reach fully bound views.
        mPresenter = new HomePresenter(getContext(), this);
        mPresenter.start();
        mPresenter.getDeviceStatus();
        mPresenter.updateWatchBroadcast();
    }

    /**
     * Resets the ring to 0 of 100, then fills it only for a positive step count. For example, 6000
     * steps against a target of 8000 gives 0.75 and then 75; 12000 steps gives 150, which is
     * clamped to 100. A target of 0 makes the float division infinite, which the clamp also turns
     * into 100.
     */
    private void initRound(int number) {
        mRoundlProgresWithNum32.setProgress(0);
        mRoundlProgresWithNum32.setMax(100);
        if (number > 0) {
            int _target_step = MyApplication.getSpDeviceTools().get_target_step();
            float zhanbi = Float.valueOf(number) / (_target_step * 1.0f);
            float floatProgress = zhanbi * 100f;
            mRoundlProgresWithNum32.setProgress(floatProgress > 100 ? 100 : (int) floatProgress);
        }
    }

    private void initListener() {
        // Load-more is disabled, so onLoadMore exists only because the listener interface requires
        // it.
        mSrSmart.setEnableLoadMore(false);
        mSrSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Just closes the load-more indicator after one second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The loading animation plays for the one-second delay before the refresh request
                // is sent.
                animationDrawable.start();
                // The Handler binds to the looper of the thread creating it, here the UI thread,
                // so the runnable may touch views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The indicator closes before refreshData is called, so new values arrive
                        // later through the callbacks and not while the pull indicator is showing.
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(true);
                        // 刷新
                        mPresenter.refreshData();
                        animationDrawable.stop();
                    }
                }, 1000);
            }
        });
        // Each summary card opens its own detail activity; no extras are passed.
        mLlStep.setOnClickListener(v -> startActivity(new Intent(getActivity(), StepActivity.class)));
        mCdHeart.setOnClickListener(v -> startActivity(new Intent(getActivity(), HeartActivity.class)));
        mCdSleep.setOnClickListener(v -> startActivity(new Intent(getActivity(), SleepActivity.class)));
        mCdOxygen.setOnClickListener(v -> startActivity(new Intent(getActivity(), OxygenActivity.class)));
        mCdTemperature.setOnClickListener(v -> startActivity(new Intent(getActivity(), TemperatureActivity.class)));
        mCdSports.setOnClickListener(v -> startActivity(new Intent(getActivity(), SportActivity.class)));
        mCdCalorie.setOnClickListener(v -> startActivity(new Intent(getActivity(), CalorieActivity.class)));
    }

    /**
     * Re-reads the temperature unit, watch type and battery, which can change while another screen
     * is in front, then asks for fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (MyApplication.getSpDeviceTools().getTemperature()) {
            mTvTemperatureUnit.setText("℉");
        } else {
            mTvTemperatureUnit.setText("℃");
        }

        if (MyApplication.getInstance().getType().equals(MyAdapterManager.WatchType.WATCH_S2PRO)) {
            mTvWatchName.setText(getResources().getString(R.string.watch_eyes));
        }

        if (MyApplication.getInstance().getType().equals(MyAdapterManager.WatchType.WATCH_S8)) {
            mTvWatchName.setText(getResources().getString(R.string.watch_force));
        }
        showBattery();
        // Skips the refresh when initView has not yet created the presenter.
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }


    /**
     * 反注册广播
     */
    @Override
    public void onDestroy() {
        // Undoes the receiver registration made through the presenter and the activity's EventBus
        // registration made in onCreateView.
        super.onDestroy();
        mPresenter.unRegisterReceiver();
        EventBus.getDefault().unregister(getActivity());
    }

    /**
     * This page has no widgets for connection state, binding, user info, remote targets, the sleep
     * button or plans, so these callbacks do nothing.
     */
    @Override
    public void connecting() {

    }

    @Override
    public void showBindState(boolean isBind) {

    }

    @Override
    public void showUserInfo(String emailOrPhone, Bitmap bitmap) {

    }

    @Override
    public void showRemoteInfo(String targetAndConsume) {

    }

    @Override
    public void showIstSleepButton(boolean istSleep, boolean clcStatus) {

    }

    @Override
    public void updatePlan(String beginDate, String endTime) {

    }

    /**
     * Not part of HomeContract.View. Zero shows "--:--"; any other value is printed with an "h"
     * suffix, for example 1.5 becomes "1.5h".
     */
    public void showStepActivityTime(float totalTime) {
        if (totalTime != 0){
            mTvActiveTime.setText(totalTime+"h");
        }else{
            mTvActiveTime.setText("--:--");
        }
    }



    /**
     * 展示电量
     */
    private void showBattery() {
        // Picks one of four icons: above 75 shows the full icon, above 50 up to 75 the 75 icon,
        // and above 25 up to 50 the 50 icon. Anything else, including 0 or a negative value, shows
        // the 25 icon. For example, 60 shows the 75 icon. The preference is read again for each
        // comparison.
        if (MyApplication.getSpDeviceTools().get_battery() > 75) {
            mIvBattery.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_show_battery_100));
        } else if (MyApplication.getSpDeviceTools().get_battery() > 50 && MyApplication.getSpDeviceTools().get_battery() <= 75) {
            mIvBattery.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_show_battery_75));
        } else if (MyApplication.getSpDeviceTools().get_battery() > 25 && MyApplication.getSpDeviceTools().get_battery() <= 50) {
            mIvBattery.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_show_battery_50));
        } else {
            mIvBattery.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_show_battery_25));
        }
    }

    @Override
    public void showStepCountToday(String steps, String calories, String distance, int totalSleep, int standCount, float activeTime, int activeCount) {
        // The battery icon is refreshed along with the step data because a new reading may carry a
        // changed battery level.
        showBattery();
        mTvStep.setText(steps);
        mTvKcal.setText(calories);
        // steps must be a plain decimal integer string; text such as "--" or an empty string makes
        // Integer.valueOf throw NumberFormatException.
        initRound(Integer.valueOf(steps));
        // The stand count is shown against a fixed 12, so 5 becomes "5/12".
        mTvStandCount.setText(standCount + "/12");
        mTvActiveCount.setText("" + activeCount);
    }

    @Override
    public void showSleepCountToday(String firstTimeOfToMap, float hourOfElapsed, String monthDay) {
        // One decimal place, with Locale.CHINA so the separator is always a dot; for example, 7.84
        // hours shows as "7.8".
        mTvSleep.setText(String.format(Locale.CHINA, "%.1f", hourOfElapsed));
    }

    @Override
    public void showHeartLast(String heartRateUnit, String bloodOxygenUnit, String temperatureUnit, boolean mIsShowBloodOxygenAndTemperature) {
        // Only the first argument is displayed; the other three are ignored here. The same holds
        // for the temperature and oxygen callbacks below.
        mTvRate.setText("" + heartRateUnit);
    }

    @Override
    public void showTemperatureLast(String heartRateUnit, String bloodOxygenUnit, String temperatureUnit, boolean mIsShowBloodOxygenAndTemperature) {
        // The temperature value comes in the first parameter; the unit label is set separately
        // from the preference.
        mTvTemperature.setText(heartRateUnit);
    }

    @Override
    public void showOxygenLast(String heartRateUnit, String bloodOxygenUnit, String temperatureUnit, boolean mIsShowBloodOxygenAndTemperature) {
        // The oxygen value likewise comes in the first parameter.
        mTvOxygen.setText(heartRateUnit);
    }

    @Override
    public void showSport(List<HealthSportBean> healthSportBeanList) {
        // A null or empty list leaves the previous sport text unchanged.
        if (healthSportBeanList != null && !healthSportBeanList.isEmpty()) {
            // Shows the calories of the list's last entry, not a total over all entries.
            float calories = healthSportBeanList.get(healthSportBeanList.size() - 1).getCalories();
            Log.e("UTEKALULI",""+calories + "----");
            mTvSportShow.setText("" +calories);
        }
    }
}
