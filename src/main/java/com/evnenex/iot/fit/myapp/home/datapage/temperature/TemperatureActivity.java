/*
 * Shows a watch's body temperature as a line chart with min and max labels, with Day, Week, Month
 * and Year tabs and an hourly history list below. A presenter is built in initView and sends each
 * period's series back through dayInit, weekInit, monthInit and yearInit; these cache the series
 * and the unit-converted extremes in fields, and the tab listeners redraw only from those caches
 * through onClickChanged and buttonClick. The title icon opens a bottom calendar dialog that marks
 * days with stored records and, on a click, reloads the chart and the history list for that day
 * from the local watch repository. A button asks the watch over Bluetooth for its current
 * temperature.
 */
package com.evnenex.iot.fit.myapp.home.datapage.temperature;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.bean.TemperatureDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.TemperatureHistoryBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.widgets.NoScrollListView;
import com.evnenex.iot.fit.myapp.coustom.TemperatureLineView;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.DensityUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.TemperatureUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.yc.pedometer.sdk.WriteCommandToBLE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view contract. The activity keeps one cached series for each of the
 * four periods, and mCurrentSelect records the tab picked last.
 */
public class TemperatureActivity extends AppCompatActivity implements TemperatureContract.View {
    private TemperaturePresenter mPresenter;
    /**
     * Tab identifiers, switched on in onClickChanged.
     */
    private static final int TYPE_DAY = 0;
    private static final int TYPE_WEEK = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_YEAR = 3;
    private RelativeLayout mRlDay;
    private TextView mTvDay;
    private RelativeLayout mRlWeek;
    private TextView mTvWeek;
    private RelativeLayout mRlMonth;
    private TextView mTvMonth;
    private RelativeLayout mRlYear;
    private TextView mTvYear;
    private RelativeLayout mLlBack;
    private TextView mTvTitle;
    private ImageView mIvTitleRight;
    private TextView mTvTodayDate;
    private View mTitleView1;
    private View mTitleView2;
    private View mTitleView3;
    private View mTitleView4;
    private ConstraintLayout mCsBackground;
    private Context mContext;
    private TemperatureLineView mLineView;
    private TextView mTvTemperatureMin;
    private TextView mTvTemperatureMax;
    private NoScrollListView mListHistory;
    /**
     * X labels and Y values per period. They start empty and are replaced by the list references
     * the presenter callbacks pass in.
     */
    private List<String> mXDayList = new ArrayList<>();
    private List<Float> mYDayList = new ArrayList<>();
    private String mDayTitle;

    private List<String> mXWeekList = new ArrayList<>();
    private List<Float> mYWeekList = new ArrayList<>();
    private String mWeekTitle;
    private float mMinWeekTemperature;
    private float mMaxWeekTemperature;

    private List<String> mXMonthList = new ArrayList<>();
    private List<Float> mYMonthList = new ArrayList<>();
    private String mMonthTitle;
    private float mMinMonthTemperature;
    private float mMaxMonthTemperature;

    private List<String> mXYearList = new ArrayList<>();
    private List<Float> mYYearList = new ArrayList<>();
    private String mYearTitle;
    private float mMinYearTemperature;
    private float mMaxYearTemperature;
    /**
     * Day is the default tab, which matches initView colouring the day label.
     */
    private int mCurrentSelect = TYPE_DAY;//默认选择的是天的数据
    /**
     * Day extremes, already in the display unit (converted or rounded) when dayInit stores them.
     */
    private float mDayMinTemperature;
    private float mDayMaxTemperature;
    private TextView mTvTemperatureUnit;
    private Button mBtStart;
    /**
     * Bluetooth command sender, fetched once in initView after the presenter has started.
     */
    private WriteCommandToBLE writeCommandToBLE;
    private MyWatchRepository mWatchRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature);
        mContext = this;
        // initView must run first, because initListener binds handlers to the views it looks up.
        initView();
        initListener();
    }


    private void initView() {
        mRlDay = (RelativeLayout) findViewById(R.id.rl_day);
        mTvDay = (TextView) findViewById(R.id.tv_day);
        mRlWeek = (RelativeLayout) findViewById(R.id.rl_week);
        mTvWeek = (TextView) findViewById(R.id.tv_week);
        mRlMonth = (RelativeLayout) findViewById(R.id.rl_month);
        mTvMonth = (TextView) findViewById(R.id.tv_month);
        mRlYear = (RelativeLayout) findViewById(R.id.rl_year);
        mTvYear = (TextView) findViewById(R.id.tv_year);

        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        mTvTodayDate = (TextView) findViewById(R.id.tv_today_date);
        mTitleView1 = findViewById(R.id.title_view1);
        mTitleView2 = findViewById(R.id.title_view2);
        mTitleView3 = findViewById(R.id.title_view3);
        mTitleView4 = findViewById(R.id.title_view4);
        mCsBackground = (ConstraintLayout) findViewById(R.id.cs_background);
        mLineView = (TemperatureLineView) findViewById(R.id.temperaturelineView);
        mTvTemperatureMin = (TextView) findViewById(R.id.tv_temperature_min);
        mTvTemperatureMax = (TextView) findViewById(R.id.tv_temperature_max);
        mListHistory = (NoScrollListView) findViewById(R.id.list_history);
        mTvTemperatureUnit = (TextView) findViewById(R.id.tv_temperature_unit);
        mBtStart = (Button) findViewById(R.id.bt_start);

        // The dialog and its click handlers read local temperature records through this
        // repository.
        mWatchRepo=WatchRepository.getInstance();

        // The presenter gets this activity as both Context and View. start() is called before the
        // remaining views are styled.
        mPresenter = new TemperaturePresenter(this, this);
        mPresenter.start();
        writeCommandToBLE = WriteCommandToBLE.getInstance(mContext);
        mCsBackground.setBackground(getResources().getDrawable(R.drawable.heart_head_bg));
        mTvTitle.setText(getResources().getString(R.string.data_temperature));
        mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
        // Marks the day tab as selected at startup. The other tab labels keep their layout colours
        // until a tab is clicked.
        mTvDay.setTextColor(getResources().getColor(R.color.temperature_color));
        mTitleView1.setBackground(getResources().getDrawable(R.color.temperature_color));
        mTitleView2.setBackground(getResources().getDrawable(R.color.temperature_color));
        mTitleView3.setBackground(getResources().getDrawable(R.color.temperature_color));
        mTitleView4.setBackground(getResources().getDrawable(R.color.temperature_color));
    }

    private void initListener() {
        mLlBack.setOnClickListener(view -> finish());
        // Each tab stores its type before redrawing, so mCurrentSelect always names the last tab
        // tapped.
        mRlDay.setOnClickListener(view -> {
            mCurrentSelect = TYPE_DAY;
            onClickChanged(mCurrentSelect);
        });
        mRlWeek.setOnClickListener(view -> {
            mCurrentSelect = TYPE_WEEK;
            onClickChanged(mCurrentSelect);
        });
        mRlMonth.setOnClickListener(view -> {
            mCurrentSelect = TYPE_MONTH;
            onClickChanged(mCurrentSelect);
        });
        mRlYear.setOnClickListener(view -> {
            mCurrentSelect = TYPE_YEAR;
            onClickChanged(mCurrentSelect);
        });
        mIvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogUploadData();
            }
        });
        mBtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reading is only requested here. This activity does nothing with the reply.
                if (writeCommandToBLE != null)
                    writeCommandToBLE.queryCurrentTemperatureData();
            }
        });
    }

    /**
     * Redraws the chart and labels for one tab from cached values: tv and titleView belong to the
     * chosen tab and are highlighted, while the three other labels and indicators are greyed or
     * hidden. currentType only decides whether ivRight is visible.
     */
    private void buttonClick(int currentType, List<String> list, List<Float> listDay, float maxTemperature, float minTemperature,
                             TextView tv, TextView other1, TextView other2, TextView other3,
                             View titleView, View titleView1, View titleView2, View titleView3, ImageView ivRight) {
        // If a period has no data yet, the chart keeps the previous tab's series, but the labels
        // below still change.
        if (list != null && listDay != null && list.size() > 0 && listDay.size() > 0) {
            mLineView.setData(list, listDay);
        }

        //华氏度或摄氏度单位
        String temperatureUnit = MyApplication.getInstance().ismIsTemperature() ? getResources().getString(R.string.fahrenheit) :
                getResources().getString(R.string.celsius);
        // The unit text is read from the global flag at this moment. The cached max and min were
        // converted when they were stored, so they match only if the flag has not changed since.
        mTvTemperatureUnit.setText(temperatureUnit);
        // Concatenating with an empty string prints the float as is, for example 36.5f becomes
        // "36.5".
        mTvTemperatureMax.setText(maxTemperature + "");
        mTvTemperatureMin.setText(minTemperature + "");

        // Only a call with TYPE_WEEK shows the calendar icon. In onClickChanged that is the day
        // case.
        if (currentType == TYPE_WEEK) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        tv.setTextColor(getResources().getColor(R.color.temperature_color));
        other1.setTextColor(getResources().getColor(R.color.sleep_text_color));
        other2.setTextColor(getResources().getColor(R.color.sleep_text_color));
        other3.setTextColor(getResources().getColor(R.color.sleep_text_color));
        // Each of the four indicator views is visible only for the selected tab.
        titleView.setVisibility(View.VISIBLE);
        titleView1.setVisibility(View.GONE);
        titleView2.setVisibility(View.GONE);
        titleView3.setVisibility(View.GONE);
    }

    /**
     * Maps a tab type to its cached series, its extremes and the order of its views. The day case
     * passes TYPE_WEEK, so the calendar icon is visible; the week, month and year cases pass
     * TYPE_MONTH, so it is hidden.
     */
    private void onClickChanged(int currentType) {
        switch (currentType) {
            case TYPE_DAY:
                // Day passes its max before its min, like the other cases, because buttonClick
                // takes max first.
                buttonClick(TYPE_WEEK, mXDayList, mYDayList, mDayMaxTemperature, mDayMinTemperature, mTvDay, mTvWeek, mTvMonth, mTvYear,
                        mTitleView1, mTitleView2, mTitleView3, mTitleView4, mIvTitleRight);
                break;
            case TYPE_WEEK:
                buttonClick(TYPE_MONTH, mXWeekList, mYWeekList, mMaxWeekTemperature, mMinWeekTemperature, mTvWeek, mTvDay, mTvMonth, mTvYear,
                        mTitleView2, mTitleView1, mTitleView3, mTitleView4, mIvTitleRight);
                break;
            case TYPE_MONTH:
                buttonClick(TYPE_MONTH, mXMonthList, mYMonthList, mMaxMonthTemperature, mMinMonthTemperature, mTvMonth, mTvWeek, mTvDay, mTvYear,
                        mTitleView3, mTitleView1, mTitleView2, mTitleView4, mIvTitleRight);
                break;
            case TYPE_YEAR:
                buttonClick(TYPE_MONTH, mXYearList, mYYearList, mMaxYearTemperature, mMinYearTemperature, mTvYear, mTvWeek, mTvDay, mTvMonth,
                        mTitleView4, mTitleView1, mTitleView2, mTitleView3, mIvTitleRight);
                break;
        }
    }

    /**
     * Presenter callback for the day series. It caches the series and draws it at once, without
     * the empty check that buttonClick makes.
     */
    @Override
    public void dayInit(List<String> list, List<Float> listDay, float maxTemperature, float minTemperature, String title) {
        mDayTitle = title;
        mXDayList = list;
        mYDayList = listDay;
        Log.e("utedayinit", listDay.toString());
        // The day chart is drawn immediately, so it shows by default without a tab click.
        mLineView.setData(list, listDay);

        String temperatureUnit = "";
        if (MyApplication.getInstance().ismIsTemperature()) {
            //是华氏度
            temperatureUnit = getResources().getString(R.string.fahrenheit);
            // In Fahrenheit mode the extremes are converted and narrowed from double to float. In
            // Celsius mode they pass through getTemperatureRetainOne.
            mDayMaxTemperature = (float) TemperatureUtils.getFahrenheit(maxTemperature);
            mDayMinTemperature = (float) TemperatureUtils.getFahrenheit(minTemperature);
        } else {
            //是摄氏度
            temperatureUnit = getResources().getString(R.string.celsius);
            mDayMaxTemperature = TemperatureUtils.getTemperatureRetainOne(maxTemperature);
            mDayMinTemperature = TemperatureUtils.getTemperatureRetainOne(minTemperature);
        }
        mTvTemperatureUnit.setText(temperatureUnit);
        mTvTemperatureMax.setText(mDayMaxTemperature + "");
        mTvTemperatureMin.setText(mDayMinTemperature + "");
    }


    /**
     * Presenter callback for the week series. It caches the series and converts the extremes like
     * dayInit, but does not redraw the chart, and it overwrites the min and max labels whichever
     * tab is showing.
     */
    @Override
    public void weekInit(List<String> list, List<Float> listWeek, float maxTemperature, float minTemperature, String title) {
        mWeekTitle = title;
        mXWeekList = list;
        mYWeekList = listWeek;

        String temperatureUnit = "";
        if (MyApplication.getInstance().ismIsTemperature()) {
            //是华氏度
            temperatureUnit = getResources().getString(R.string.fahrenheit);
            mMaxWeekTemperature = (float) TemperatureUtils.getFahrenheit(maxTemperature);
            mMinWeekTemperature = (float) TemperatureUtils.getFahrenheit(minTemperature);
        } else {
            //是摄氏度
            temperatureUnit = getResources().getString(R.string.celsius);
            // In Celsius mode the week extremes are stored unrounded, unlike the day values.
            mMaxWeekTemperature = maxTemperature;
            mMinWeekTemperature = minTemperature;
        }
        mTvTemperatureUnit.setText(temperatureUnit);
        mTvTemperatureMax.setText(mMaxWeekTemperature + "");
        mTvTemperatureMin.setText(mMinWeekTemperature + "");
    }

    /**
     * Same caching and conversion as weekInit, for the month series.
     */
    @Override
    public void monthInit(List<String> list, List<Float> listMonth, float maxTemperature, float minTemperature, String title) {
        mMonthTitle = title;
        mXMonthList = list;
        mYMonthList = listMonth;

        String temperatureUnit = "";
        if (MyApplication.getInstance().ismIsTemperature()) {
            //是华氏度
            temperatureUnit = getResources().getString(R.string.fahrenheit);
            mMaxMonthTemperature = (float) TemperatureUtils.getFahrenheit(maxTemperature);
            mMinMonthTemperature = (float) TemperatureUtils.getFahrenheit(minTemperature);
        } else {
            //是摄氏度
            temperatureUnit = getResources().getString(R.string.celsius);
            mMaxMonthTemperature = maxTemperature;
            mMinMonthTemperature = minTemperature;
        }
        mTvTemperatureUnit.setText(temperatureUnit);
        mTvTemperatureMax.setText(mMaxMonthTemperature + "");
        mTvTemperatureMin.setText(mMinMonthTemperature + "");
    }

    /**
     * Same caching and conversion as weekInit, for the year series.
     */
    @Override
    public void yearInit(List<String> list, List<Float> listYear, float maxTemperature, float minTemperature, String title) {
        mYearTitle = title;
        mXYearList = list;
        mYYearList = listYear;
        String temperatureUnit = "";
        if (MyApplication.getInstance().ismIsTemperature()) {
            //是华氏度
            temperatureUnit = getResources().getString(R.string.fahrenheit);
            mMaxYearTemperature = (float) TemperatureUtils.getFahrenheit(maxTemperature);
            mMinYearTemperature = (float) TemperatureUtils.getFahrenheit(minTemperature);
        } else {
            //是摄氏度
            temperatureUnit = getResources().getString(R.string.celsius);
            mMaxYearTemperature = maxTemperature;
            mMinYearTemperature = minTemperature;
        }
        mTvTemperatureUnit.setText(temperatureUnit);
        mTvTemperatureMax.setText(mMaxYearTemperature + "");
        mTvTemperatureMin.setText(mMinYearTemperature + "");
    }

    /**
     * Presenter path for the history list. It fills the same list view that initList fills for a
     * day picked in the calendar.
     */
    @Override
    public void showHistory(List<TemperatureHistoryBean> historyList) {
        TemperatureHistoryAdapter adapter = new TemperatureHistoryAdapter(this);
        adapter.setDataList(historyList);
        mListHistory.setAdapter(adapter);
        mListHistory.setDivider(new ColorDrawable(Color.parseColor("#FFFFFF")));   // 设置list内容分隔颜色
        // A divider height of 0 dp means no divider is visible between rows.
        mListHistory.setDividerHeight(DensityUtils.dip2px(this, 0));    // 设置list内容分隔高
    }

    /**
     * Builds a bottom-anchored, full-width calendar dialog. Days that have a stored day record are
     * marked, and picking a day or pressing Today reloads the chart and history for that day, then
     * closes the dialog.
     */
    public void showDialogUploadData() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_calendar,
                null);
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.cd_w);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvToday = (TextView) view.findViewById(R.id.tv_today);
        // The dialog uses the activity context and the dialog_bg style. The title feature is
        // removed before the content view is set.
        Dialog intervalDialog = new Dialog(mContext, R.style.dialog_bg);
        intervalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        intervalDialog.setContentView(view);
        Window dialogWindow = intervalDialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimViewshow);
        tvDate.setText(DateUtils.getSystemYYMM());

        // The current user is looked up by the id saved in preferences. Its id keys every
        // repository query below, including those made later inside the click handlers.
        MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
        Map<String, Calendar> map = new HashMap<>();
        // All of this user's day records are loaded only to mark them in the calendar.
        List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> allTemperatureDay = mWatchRepo.getAllTemperatureDay(mContext, user.id);
        for (int i = 0; i < allTemperatureDay.size(); i++) {
            // Appending "000" turns the stored seconds into a millisecond string, for example
            // 1700000000 becomes "1700000000000", which the DateUtils helpers split into year,
            // month and day.
            String time = allTemperatureDay.get(i).time + "000";
            int year = Integer.valueOf(DateUtils.getDateYear(Long.parseLong(time)));
            int month = Integer.valueOf(DateUtils.getDateMonth(Long.parseLong(time)));
            int day = Integer.valueOf(DateUtils.getDateDay(Long.parseLong(time)));
            // The map key is the Calendar's string form, so several records on the same day
            // collapse into one marked date.
            map.put(getSchemeCalendar(year, month, day, 0xFFE65F36, " ").toString(),
                    getSchemeCalendar(year, month, day, 0xFFE65F36, " "));
        }
        // The marked dates are drawn in black. The per-day colour set in getSchemeCalendar is also
        // stored on each marked Calendar.
        calendarView.setSchemeColor(Color.BLACK, Color.BLACK, Color.BLACK);//设置标记日期颜色
        calendarView.setSchemeDate(map);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The header follows every selection, including those not made by a click, for
                // example when paging between months.
                tvDate.setText(calendar.getYear() + "/" + calendar.getMonth());
                // Data loads only when isClick is true.
                if (isClick) {
                    // The picked date is turned into the int key that both repository lookups
                    // take.
                    int dateStr = DateUtils.getStringToDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    MyWatchInfo.TemperatureDayInfo.TemperatureDay temperatureDayByTime = mWatchRepo.getTemperatureDayByTime(mContext, user.id, dateStr);
                    histroyDayData(temperatureDayByTime);
                    // The day summary drives the chart, and that day's records drive the hourly
                    // history list.
                    List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> oneDayHistoryTemperature = mWatchRepo.getOneDayHistoryTemperature(mContext, user.id, dateStr);
                    initList(oneDayHistoryTemperature);
                    // The date is written as year/month/day with no zero padding, for example
                    // 2023/5/7.
                    mTvTodayDate.setText(calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay());
                    intervalDialog.dismiss();
                }
            }
        });

        // Today loads the current date the same way a clicked day does.
        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
                // DateUtils.getSystemYYMMDDStyle1() gives today's date in the form getStringToDate
                // parses.
                int dateStr = DateUtils.getStringToDate(DateUtils.getSystemYYMMDDStyle1());
                MyWatchInfo.TemperatureDayInfo.TemperatureDay temperatureDayByTime = mWatchRepo.getTemperatureDayByTime(mContext, user.id, dateStr);
                histroyDayData(temperatureDayByTime);
                List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> oneDayHistoryTemperature = mWatchRepo.getOneDayHistoryTemperature(mContext, user.id, dateStr);
                initList(oneDayHistoryTemperature);
                intervalDialog.dismiss();
            }
        });

        ivBack.setOnClickListener(v -> intervalDialog.dismiss());
        // The width is set after the content view, so the dialog spans the screen width at the
        // bottom.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        intervalDialog.show();
    }

    /**
     * Makes a calendar-library Calendar for one date, with a mark colour and mark text.
     * showDialogUploadData uses it both to build the key and as the stored value.
     */
    private Calendar getSchemeCalendar(int year, int month, final int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Fills the chart from one stored day record. The record's JSON is parsed into samples that
     * are averaged 12 at a time into one point per hour, and the max and min labels take the
     * record's own extremes. A null or empty record draws 24 zero points with 0 labels.
     */
    private void histroyDayData(MyWatchInfo.TemperatureDayInfo.TemperatureDay temperatureDay) {
        // Both null and empty data fall through to the all-zero chart.
        if (temperatureDay != null && temperatureDay.data != null && temperatureDay.data.length() > 0) {
            TemperatureDetailsBean temperatureDetailsBean = GsonUtils.toBean(temperatureDay.data, TemperatureDetailsBean.class);
            List<Integer> list = new ArrayList<>();

            int number = 0;
            int count = 0;
            int temperatureNumber = 0;
            // In this loop the samples come in runs of 12 per hour, as the comment below says.
            List<Float> temperature = temperatureDetailsBean.getTemperature();
            // 每12个点(1小时)取非零值的平均
            for (int i = 0; i < temperature.size(); i++) {
                // Only non-zero samples count toward the divisor, so gaps with no reading do not
                // pull the hour's average down.
                if (temperature.get(i) != 0) {
                    number++;
                }
                // Compound assignment to an int truncates after each step: three samples of 36.5
                // give 36, then 72, then 108.
                temperatureNumber += temperature.get(i);
                count++;
                // At the end of each run of 12, one point is stored. A trailing run shorter than
                // 12 adds no point.
                if (count == 12) {
                    // An hour with all zero samples averages 0/1 = 0 and does not divide by zero.
                    if (number == 0) number = 1;
                    // Integer division: 108 / 3 = 36, so the plotted hourly values are whole
                    // numbers.
                    list.add(temperatureNumber / number);
                    number = 0;
                    count = 0;
                    temperatureNumber = 0;
                }
            }
            // Fixed labels for 24 hourly slots, with a visible label every third hour. For
            // example, 288 samples give 24 points.
            List<String> listX = Arrays.asList("0", "", "", "3", "",
                    "", "6", "", "", "9", "", "", "12", "", "", "15",
                    "", "", "18", "", "", "21", "", "23");
            List<Float> listY = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                listY.add(Float.valueOf(list.get(i)));
            }
            // The max and min are taken from the stored day record, not from the hourly
            // averages plotted below.
            if (MyApplication.getInstance().ismIsTemperature()) {
                // The chart values stay in the stored unit. Only these two labels are converted in
                // Fahrenheit mode.
                mTvTemperatureMax.setText((float) TemperatureUtils.getFahrenheit(temperatureDay.temperatureDayMax) + "");
                mTvTemperatureMin.setText((float) TemperatureUtils.getFahrenheit(temperatureDay.temperatureDayMin) + "");
            } else {
                mTvTemperatureMax.setText(temperatureDay.temperatureDayMax + "");
                mTvTemperatureMin.setText(temperatureDay.temperatureDayMin + "");
            }
            // listY is empty when the record has fewer than 12 samples. In that case the chart
            // keeps its previous data.
            if (listX != null && listY != null && listX.size() > 0 && listY.size() > 0) {
                mLineView.setData(listX, listY);
            }
        } else {
            // With no usable record, the same 24 labels are used with 24 zero values, so the chart
            // is cleared.
            List<String> listX = Arrays.asList("0", "", "", "3", "",
                    "", "6", "", "", "9", "", "", "12", "", "", "15",
                    "", "", "18", "", "", "21", "", "23");
            List<Float> listY = Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f
                    , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f);
            // The labels show a bare "0" with no unit conversion.
            mTvTemperatureMax.setText("0");
            mTvTemperatureMin.setText("0");
            if (listX != null && listY != null && listX.size() > 0 && listY.size() > 0) {
                mLineView.setData(listX, listY);
            }
        }
    }


    /**
     * Turns one day's records into hourly history rows. Each record's samples are split into runs
     * of 12, and each run gives a one-hour time range, its min and max, and a max in the display
     * unit. Runs whose min and max are both zero are skipped, and the finished list is reversed
     * before it is shown.
     */
    private void initList(List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> oneDayHistoryTemperature) {
        List<TemperatureHistoryBean> historyList = new ArrayList<>();
        for (int i = 0; i < oneDayHistoryTemperature.size(); i++) {
            String data = oneDayHistoryTemperature.get(i).data;
            if (data != null && data.length() > 0) {
                TemperatureDetailsBean temperatureDetailsBean = GsonUtils.toBean(data, TemperatureDetailsBean.class);
                List<Float> temperature = temperatureDetailsBean.getTemperature();
                // isStartTime is set at the first sample of each run, so time holds that run's
                // start.
                boolean isStartTime = true;
                float maxTemperature = 0;
                float minTemperature = 0;
                int count = 0;

                int time = 0;
                for (int j = 0; j < temperature.size(); j++) {
                    int deviation = j;
                    if (isStartTime) {
                        // Each sample is 300 seconds after the record time, so the runs start at
                        // offsets 0, 3600, 7200 seconds, and so on.
                        time = oneDayHistoryTemperature.get(i).time + deviation * 60 * 5;
                        isStartTime = false;
                    }
                    float number = temperature.get(j);
                    // The max starts at 0, so an all-zero run keeps max 0.
                    if (maxTemperature < number) {
                        maxTemperature = number;
                    }
                    // A min of 0 means no value yet, so it takes the next sample, even a zero one.
                    // Later zero samples never lower it.
                    if (minTemperature == 0) {
                        minTemperature = number;
                    } else if (minTemperature > number && number != 0) {
                        minTemperature = number;
                    }
                    count++;
                    // A trailing run shorter than 12 samples gives no row.
                    if (count == 12) {
                        TemperatureHistoryBean bean = new TemperatureHistoryBean();
                        // time is in seconds. It is widened to long before multiplying by 1000, so
                        // the result cannot overflow an int.
                        long timeMillis = time * 1000L;
                        // The range spans one hour from the run's start time.
                        bean.setTime(DateUtils.getDateToString(timeMillis) + "-" + DateUtils.getDateToString(timeMillis + 60 * 60 * 1000L));
                        // The min-to-max text stays in the stored unit, with no Fahrenheit
                        // conversion.
                        bean.setMinToMax(minTemperature + "" + "-" + maxTemperature);
                        //是否是华氏度
                        if (MyApplication.getSpDeviceTools().getTemperature()) {
                            // This branch reads its unit flag from getSpDeviceTools(), not from
                            // the ismIsTemperature() flag used elsewhere in this activity.
                            bean.setMaxTemperature((float) TemperatureUtils.getFahrenheit(maxTemperature) + getResources().getString(R.string.fahrenheit));
                        } else {
                            bean.setMaxTemperature(maxTemperature + getResources().getString(R.string.celsius));
                        }
                        // The numeric max follows the same flag as the label above.
                        bean.setMaxTemperatureUser(MyApplication.getSpDeviceTools().getTemperature() ? (float) TemperatureUtils.getFahrenheit(maxTemperature) : maxTemperature);
                        // A run with both extremes at 0 had no readings and is left out.
                        if (!(minTemperature == 0 && maxTemperature == 0))
                            historyList.add(bean);
                        // All per-run state is reset, so the next run starts a new row.
                        isStartTime = true;
                        maxTemperature = 0;
                        minTemperature = 0;
                        count = 0;
                        time = 0;
                    }
                }
            }
        }
        // The row appended last, which is the last run of the last record, is shown first.
        Collections.reverse(historyList);
        // A new adapter is set each time, replacing whatever showHistory or an earlier pick had
        // shown.
        TemperatureHistoryAdapter adapter = new TemperatureHistoryAdapter(this);
        adapter.setDataList(historyList);
        mListHistory.setAdapter(adapter);
        mListHistory.setDivider(new ColorDrawable(Color.parseColor("#FFFFFF")));   // 设置list内容分隔颜色
        mListHistory.setDividerHeight(DensityUtils.dip2px(this, 0));    // 设置list内容分隔高
    }
}
