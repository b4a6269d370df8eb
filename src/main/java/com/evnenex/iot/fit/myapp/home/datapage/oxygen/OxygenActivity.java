/*
 * Shows blood-oxygen readings as a line chart with min and max values, switchable between day,
 * week, month and year tabs, plus a list of hourly ranges. On creation the views are bound and an
 * OxygenPresenter is started. Results come in through the OxygenContract.View callbacks dayInit,
 * weekInit, monthInit and yearInit, which cache each period's labels, values, extremes and title
 * in fields. Tab clicks redraw from those cached fields through onClickChanged and buttonClick.
 * The title-bar icon opens a calendar dialog; picking a day reads stored records from the watch
 * repository, redraws the day chart through histroyDayData and rebuilds the hourly list through
 * initList.
 */
package com.evnenex.iot.fit.myapp.home.datapage.oxygen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evnenex.iot.fit.beniodata.bean.OxygenDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.OxygenHistoryBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.widgets.NoScrollListView;
import com.evnenex.iot.fit.myapp.coustom.OxygenLineView;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.DensityUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.yc.pedometer.sdk.WriteCommandToBLE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OxygenActivity extends AppCompatActivity implements OxygenContract.View{
    private Context mContext;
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
    private ConstraintLayout mCsBackground;

    private View mTitleView1;
    private View mTitleView2;
    private View mTitleView3;
    private View mTitleView4;

    private TextView mTvTodayDate;
    private OxygenLineView mLineView;

    private TextView mTvOxygenMin;
    private TextView mTvOxygenMax;


    /**
     * Tab identifiers held in mCurrentSelect and switched on in onClickChanged.
     */
    private static final int TYPE_DAY = 0;
    private static final int TYPE_WEEK = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_YEAR = 3;

    /**
     * Chart labels and values per period; each pair is replaced wholesale by the matching init
     * callback, so it holds whatever list object the caller passed in.
     */
    private List<String> mXDayList = new ArrayList<>();
    private List<Float> mYDayList = new ArrayList<>();

    private List<String> mXWeekList = new ArrayList<>();
    private List<Float> mYWeekList = new ArrayList<>();

    private List<String> mXMonthList = new ArrayList<>();
    private List<Float> mYMonthList = new ArrayList<>();

    private List<String> mXYearList = new ArrayList<>();
    private List<Float> mYYearList = new ArrayList<>();

    /**
     * Text for the date label under each tab; the day title is set to today's date, the others to
     * the startEndDate their callback receives.
     */
    private String mYearTitle;
    private String mMonthTitle;
    private String mWeekTitle;
    private String mDayTitle;

    /**
     * Extremes per period, written by the init callbacks and shown again by buttonClick when that
     * tab is chosen.
     */
    private int mMaxYearOxygen;
    private int mMinYearOxygen;
    private int mMaxMonthOxygen;
    private int mMinMonthOxygen;
    private int mMaxWeekOxygen;
    private int mMinWeekOxygen;
    private int mDayMaxOxygen;
    private int mDayMinOxygen;

    private MyWatchRepository mWatchRepo;
    private TextView mTvTodayDateHint;
    private NoScrollListView mListHistory;
    private OxygenPresenter mPresenter;

    private Button mBtStart;


    /**
     * Starts on the day tab, which matches the initial highlight set in initView.
     */
    private int mCurrentSelect = TYPE_DAY;
    private WriteCommandToBLE writeCommandToBLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxygen);
        mContext = this;

        initView();
        initListener();
    }

    private void initView(){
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

        mWatchRepo = WatchRepository.getInstance();

        mLineView = (OxygenLineView) findViewById(R.id.oxygenlineView);

        mTvOxygenMin = (TextView) findViewById(R.id.tv_oxygen_min);
        mTvOxygenMax = (TextView) findViewById(R.id.tv_oxygen_max);

        mTvTodayDateHint = (TextView) findViewById(R.id.tv_today_date_hint);

        mListHistory = (NoScrollListView) findViewById(R.id.list_history);

        mBtStart = (Button) findViewById(R.id.bt_start);

        mCsBackground = (ConstraintLayout) findViewById(R.id.cs_background);
        mCsBackground.setBackground(getResources().getDrawable(R.drawable.oxygen_head_bg));


        mTvTitle.setText(getResources().getString(R.string.oxygen_now));


        mTvTodayDate.setText(DateUtils.getSystemYYMMDD());

        // The day tab starts highlighted; all four indicator views share the accent colour, and
        // buttonClick keeps only the chosen one visible.
        mTvDay.setTextColor(getResources().getColor(R.color.teal_17000));

        mTitleView1.setBackground(getResources().getDrawable(R.color.teal_17000));
        mTitleView2.setBackground(getResources().getDrawable(R.color.teal_17000));
        mTitleView3.setBackground(getResources().getDrawable(R.color.teal_17000));
        mTitleView4.setBackground(getResources().getDrawable(R.color.teal_17000));


        // The BLE writer is fetched before the presenter starts; the start button uses it to begin
        // a measurement.
        writeCommandToBLE = WriteCommandToBLE.getInstance(mContext);
        // The activity is passed as both arguments; start() runs last so every view the View
        // callbacks touch is already bound.
        mPresenter = new OxygenPresenter(this, this);
        mPresenter.start();
    }


    private void initListener(){
        mLlBack.setOnClickListener(view -> finish());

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


        mBtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start button does nothing if no BLE writer was obtained.
                if(writeCommandToBLE != null){
                    writeCommandToBLE.startOxygenTest();
                }
            }
        });


        mIvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogUploadData();
            }
        });


    }

    /**
     * Applies one tab's cached state: flag 1 shows the calendar icon and any other value hides it;
     * the date label gets the tab's title; the chart is redrawn only when both lists are
     * non-empty, otherwise it keeps what it last drew; the chosen tab text takes the accent
     * colour, the other three the plain colour, and only the chosen indicator stays visible.
     */
    private void buttonClick(int flag, List<String> Xlable, List<Float> Ylable, int maxOxygen, int minOxygen,
                             TextView blueText, TextView whiteText1, TextView whiteText2, TextView whiteText3,
                             View blueView, View whiteView1, View whiteView2, View whiteView3, ImageView imageView, String todayDate){

        if(flag == 1){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }

        mTvTodayDate.setText(todayDate);

        if(Xlable != null && Ylable != null && Xlable.size() > 0 && Ylable.size() > 0){
            mLineView.setData(Xlable, Ylable);
        }


        mTvOxygenMax.setText(maxOxygen+"");
        mTvOxygenMin.setText(minOxygen+"");


        blueText.setTextColor(getResources().getColor(R.color.teal_17000));
        whiteText1.setTextColor(getResources().getColor(R.color.sleep_text_color));
        whiteText2.setTextColor(getResources().getColor(R.color.sleep_text_color));
        whiteText3.setTextColor(getResources().getColor(R.color.sleep_text_color));

        blueView.setVisibility(View.VISIBLE);
        whiteView1.setVisibility(View.GONE);
        whiteView2.setVisibility(View.GONE);
        whiteView3.setVisibility(View.GONE);
    }

    /**
     * Maps a tab id to buttonClick arguments, with the chosen tab's text and indicator first and
     * the other three after; only the day tab passes flag 1, and an unknown id changes nothing.
     */
    private void onClickChanged(int select){
        switch (select){
            case TYPE_DAY:
                buttonClick(1, mXDayList, mYDayList, mDayMaxOxygen, mDayMinOxygen,
                        mTvDay, mTvWeek, mTvMonth, mTvYear, mTitleView1, mTitleView2, mTitleView3, mTitleView4, mIvTitleRight,mDayTitle);
                break;
            case TYPE_WEEK:
                buttonClick(2, mXWeekList, mYWeekList, mMaxWeekOxygen, mMinWeekOxygen,
                        mTvWeek, mTvDay, mTvMonth, mTvYear, mTitleView2, mTitleView1, mTitleView3, mTitleView4, mIvTitleRight, mWeekTitle);
                break;
            case TYPE_MONTH:
                buttonClick(2, mXMonthList, mYMonthList, mMaxMonthOxygen, mMinMonthOxygen,
                        mTvMonth, mTvWeek, mTvDay, mTvYear, mTitleView3, mTitleView1, mTitleView2, mTitleView4, mIvTitleRight, mMonthTitle);
                break;
            case TYPE_YEAR:
                buttonClick(2, mXYearList, mYYearList, mMaxYearOxygen, mMinYearOxygen,
                        mTvYear, mTvWeek, mTvDay, mTvMonth, mTitleView4, mTitleView1, mTitleView2, mTitleView3, mIvTitleRight, mYearTitle);
                break;
        }

    }


    @Override
    public void dayInit(List<String> xList, List<Float> yList, int maxOxygen, int minOxygen, String startEndDate) {
        // The day title is always today's date; startEndDate is not used here.
        mDayTitle = DateUtils.getSystemYYMMDD();
        mXDayList = xList;
        mYDayList = yList;
        Log.e("utedayinit", yList.toString());
        // The day chart is drawn at once because day is the tab selected at start.
        mLineView.setData(xList, yList);
        mDayMaxOxygen = maxOxygen;
        mDayMinOxygen = minOxygen;
        mTvOxygenMax.setText(mDayMaxOxygen+"");
        mTvOxygenMin.setText(mDayMinOxygen+"");

    }

    @Override
    public void weekInit(List<String> xList, List<Float> yList, int maxOxygen, int minOxygen, String startEndDate) {
        // Only caches the week series and writes its extremes into the shared min/max texts; the
        // chart changes when the week tab is chosen.
        mWeekTitle = startEndDate;
        mXWeekList = xList;
        mYWeekList = yList;
        mMaxWeekOxygen = maxOxygen;
        mMinWeekOxygen = minOxygen;
        mTvOxygenMax.setText(mMaxWeekOxygen+"");
        mTvOxygenMin.setText(mMinWeekOxygen+"");
    }

    @Override
    public void monthInit(List<String> xList, List<Float> yList, int maxOxygen, int minOxygen, String startEndDate) {
        // Same as weekInit for the month tab: cached, extremes shown, chart untouched.
        mMonthTitle = startEndDate;
        mXMonthList = xList;
        mYMonthList = yList;
        mMaxMonthOxygen = maxOxygen;
        mMinMonthOxygen = minOxygen;
        mTvOxygenMax.setText(mMaxMonthOxygen+"");
        mTvOxygenMin.setText(mMinMonthOxygen+"");
    }

    @Override
    public void yearInit(List<String> xList, List<Float> yList, int maxOxygen, int minOxygen, String startEndDate) {
        // Same as weekInit for the year tab: cached, extremes shown, chart untouched.
        mYearTitle = startEndDate;
        mXYearList = xList;
        mYYearList = yList;
        mMaxYearOxygen = maxOxygen;
        mMinYearOxygen = minOxygen;
        mTvOxygenMax.setText(mMaxYearOxygen+"");
        mTvOxygenMin.setText(mMinYearOxygen+"");
    }

    @Override
    public void showHistory(List<OxygenHistoryBean> data) {
        // A fresh adapter is set on each call; the white divider with zero height leaves rows
        // flush.
        OxygenHistoryAdapter oxygenHistoryAdapter = new OxygenHistoryAdapter(this);
        oxygenHistoryAdapter.setDataList(data);
        mListHistory.setAdapter(oxygenHistoryAdapter);
        mListHistory.setDivider(new ColorDrawable(Color.parseColor("#FFFFFF")));
        mListHistory.setDividerHeight(DensityUtils.dip2px((Context) this, (float) 0));
    }

    //定位日期弹窗
    public void showDialogUploadData() {
        // Builds a bottom-anchored, full-width calendar dialog in which days with stored oxygen
        // records are marked.
        View interval_view = LayoutInflater.from(this).inflate(R.layout.dialog_calendar, null);
        CalendarView calendarView = (CalendarView) interval_view.findViewById(R.id.cd_w);
        ImageView ivBack = (ImageView) interval_view.findViewById(R.id.iv_back);
        TextView mTvDate = (TextView) interval_view.findViewById(R.id.tv_date);
        TextView mTvToday = (TextView) interval_view.findViewById(R.id.tv_today);
        final Dialog intervalDialog = new Dialog(mContext, R.style.dialog_bg);
        intervalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        intervalDialog.setContentView(interval_view);
        Window dialogWindow = intervalDialog.getWindow();
        dialogWindow.setGravity( Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimViewshow);

        mTvDate.setText(DateUtils.getSystemYYMM());

        // The current user is looked up by the id stored by OkUtils; its id keys every repository
        // query below.
        MyWatchInfo.UserInfo.User currentUser = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
        Map<String, Calendar> map = new HashMap<>();
        List<MyWatchInfo.OxygenDayInfo.OxygenDay> oxygenAllDay = mWatchRepo.getAllOxygenDay(mContext, currentUser.id);
        for (int i = 0; i < oxygenAllDay.size(); i++) {
            // Record times are in seconds; appending "000" gives milliseconds as text, e.g. 86400
            // becomes "86400000", before splitting into year, month and day.
            String str = oxygenAllDay.get(i).time + "000";

            Integer year1 = Integer.valueOf(DateUtils.getDateYear(Long.parseLong(str)));
            Integer month1 = Integer.valueOf(DateUtils.getDateMonth(Long.parseLong(str)));
            Integer day1 = Integer.valueOf(DateUtils.getDateDay(Long.parseLong(str)));

            // Keyed by the marker's string form, so several records on one day collapse into one
            // mark.
            map.put(getSchemeCalendar(year1, month1, day1, 0xFFE65F36, " ").toString(), getSchemeCalendar(year1, month1, day1, 0xFFE65F36, " "));
        }

        calendarView.setSchemeColor(Color.BLACK, Color.BLACK, Color.BLACK);//如果单独标记颜色、则会使用这个颜色
        calendarView.setSchemeDate(map);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The header follows every selection, but the data load runs only when isClick is
                // true.
                mTvDate.setText(calendar.getYear()+"/"+calendar.getMonth());
                if(isClick){
                    // The picked date becomes the int timestamp the repository uses; that day's
                    // single record feeds the chart and the same day's records feed the hourly
                    // list.
                    int time1 = DateUtils.getStringToDate(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay());
                    MyWatchInfo.OxygenDayInfo.OxygenDay oxygenDayByTime = mWatchRepo.getOxygenDayByTime(mContext, currentUser.id, time1);
                    histroyDayData(oxygenDayByTime);

                    List<MyWatchInfo.OxygenDayInfo.OxygenDay> oxygenDays = mWatchRepo.getOneDayHistoryOxygen(mContext, currentUser.id, time1);
                    initList(oxygenDays);

                    mTvTodayDate.setText(calendar.getYear()+"/"+calendar.getMonth()+"/"+calendar.getDay());
                    intervalDialog.dismiss();
                }

            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        mTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
                // Today's date goes through the same path as a clicked day.
                int currentTime = DateUtils.getStringToDate(DateUtils.getSystemYYMMDDStyle1());
                MyWatchInfo.OxygenDayInfo.OxygenDay oxygenDayByTime = mWatchRepo.getOxygenDayByTime(mContext, currentUser.id, currentTime);
                histroyDayData(oxygenDayByTime);
                List<MyWatchInfo.OxygenDayInfo.OxygenDay> oxygenDays = mWatchRepo.getOneDayHistoryOxygen(mContext, currentUser.id, currentTime);
                initList(oxygenDays);
                intervalDialog.dismiss();
            }
        });

        ivBack.setOnClickListener(view -> intervalDialog.dismiss());

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // Widens the dialog to the full screen width; the attributes must be set back before
        // show().
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(p);
        intervalDialog.show();
    }

    /**
     * Builds a calendar marker for one date; the loop above calls it twice per record, once for
     * the map key and once for the value.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }


    /**
     * Redraws the day chart from one stored record: samples are averaged per hour and the min/max
     * texts come from the record's own day fields; a null or empty record shows 24 zero points and
     * 0 for both.
     */
    private void histroyDayData(MyWatchInfo.OxygenDayInfo.OxygenDay oxygenDay){

        List labels;
        List values;

        if(oxygenDay != null && oxygenDay.data != null && oxygenDay.data.length() > 0){
            // The record's data field is JSON parsed into the per-sample oxygen list.
            OxygenDetailsBean oxygenBean = GsonUtils.toBean(oxygenDay.data, OxygenDetailsBean.class);
            List<Integer> oxygen = new ArrayList<>();

            int flag = 0;
            int j = 0;
            int value = 0;

            //0点到24点的数据处理
            List<Integer> oxygen1 = oxygenBean.getOxygen();
            // Walks samples in blocks of 12 and averages each block over its non-zero samples
            // only, e.g. 95, 97 and ten zeros give 192 / 2 = 96; integer division truncates, and
            // samples after the last full block are dropped.
            for(int x = 0; x < oxygen1.size(); x++){
                if(oxygen1.get(x) != 0) flag = flag + 1;
                value = value + oxygen1.get(x);
                j++;
                if (j == 12) {//时间换算
                    // An all-zero block would divide by zero, so flag becomes 1 and that point is
                    // 0.
                    if(flag == 0) flag = 1;
                    oxygen.add(value / flag);
                    flag = 0;
                    value = 0;
                    j = 0;
                }

            }

            // 24 labels with only every third hour named; a full day of 288 samples yields 24
            // points, one per label.
            labels = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "", "12", "", "", "15", "", "", "18", "", "", "21", "", "23");
            values = new ArrayList<Float>();
            for(int k = 0; k < oxygen.size(); k++){
                values.add(oxygen.get(k).floatValue());
            }

            mTvOxygenMax.setText("" + oxygenDay.oxygenDayMax);
            mTvOxygenMin.setText("" + oxygenDay.oxygenDayMin);

        }else {
            labels = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "", "12", "", "", "15", "", "", "18", "", "", "21", "", "23");
            values = Arrays.asList(0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f);

            mTvOxygenMax.setText("0");
            mTvOxygenMin.setText("0");
        }

        // With fewer than 12 samples the values list is empty and the chart keeps what it drew
        // before.
        if(labels != null && values != null && labels.size() > 0 && values.size() > 0){
            mLineView.setData(labels, values);
        }

    }

    /**
     * Rebuilds the history list as one row per hour of samples holding that hour's min-max range,
     * with all-zero hours left out.
     */
    private void initList(List<MyWatchInfo.OxygenDayInfo.OxygenDay> oxygenDays){
        // Seconds between samples, so one block of 12 spans 3600 seconds.
        int oxygenTime = 5 * 60;

        List<OxygenHistoryBean> history = new ArrayList<>();
        for (int i = 0; i<oxygenDays.size(); i++) {
            String data = oxygenDays.get(i).data;
            if(data != null && data.length() > 0){
                List<Integer> oxygen1 = GsonUtils.toBean(data, OxygenDetailsBean.class).getOxygen();

                boolean init = true;
                int maxOxygen = 0;
                int minOxygen = 0;
                int count = 0;
                int timeTem = 0;

                //0点到24点的数据处理
                for(int x = 0; x < oxygen1.size(); x++){
                    if(init){
                        // Start of the current block in seconds: record time plus 300 per sample
                        // index, e.g. x = 12 gives time + 3600.
                        timeTem = (oxygenTime * x + oxygenDays.get(i).time);
                        init = false;
                    }
                    int value = oxygen1.get(x);
                    if(maxOxygen < value){
                        maxOxygen = value;
                    }

                    // Min ends as the smallest non-zero sample, or 0 if all are zero: a leading 0
                    // is replaced by the next value, and later zeros never lower it.
                    if(minOxygen == 0 || (minOxygen > value && value != 0)){
                        minOxygen =  value;
                    }
                    count++;
                    if (count == 12) {// 12 five-minute samples make one hour
                        OxygenHistoryBean oxygenHistoryBean = new OxygenHistoryBean();
                        // Seconds to milliseconds; the row label runs from the block start to one
                        // hour later.
                        long time1 = timeTem * 1000L;
                        oxygenHistoryBean.setTime(DateUtils.getDateToString(time1) + "-" + DateUtils.getDateToString(time1 + 1 * 60 * 60 * 1000L));
                        oxygenHistoryBean.setMinToMax(minOxygen+"-"+maxOxygen);
                        oxygenHistoryBean.setMaxOxygen(maxOxygen);
                        // Hours whose samples are all zero get no row.
                        if(minOxygen != 0 || maxOxygen != 0){
                            history.add(oxygenHistoryBean);
                        }
                        // Resets so the next sample starts a new block and sets its own start
                        // time; a trailing partial block never produces a row.
                        init = true;
                        maxOxygen = 0;
                        minOxygen = 0;
                        count = 0;
                        timeTem = 0;
                    }

                }


            }

        }
        // Reverses the build order so the last block added is shown first.
        Collections.reverse(history);
        OxygenHistoryAdapter oxygenHistoryAdapter = new OxygenHistoryAdapter(this);
        oxygenHistoryAdapter.setDataList(history);
        mListHistory.setAdapter(oxygenHistoryAdapter);
        mListHistory.setDivider(new ColorDrawable(Color.parseColor("#FFFFFF")));
        mListHistory.setDividerHeight(DensityUtils.dip2px((Context) this, (float) 0));

    }


}
