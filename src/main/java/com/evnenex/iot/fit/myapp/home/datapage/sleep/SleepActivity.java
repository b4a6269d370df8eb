/*
 * Shows a sleep screen with day, week, month and year tabs, filled by the SleepContract.View
 * callbacks and by stored records picked from a calendar dialog. onCreate binds all views, then
 * builds and starts a SleepPresenter. dayInit draws the day pie chart and duration texts, while
 * weekInit, monthInit and yearInit set up their column graphs and cache summary strings for each
 * period. A tab click goes through onClickChanged to buttonClick, which swaps the day layout for
 * the period layout and copies the cached strings into labels the tabs share, so a period tab
 * relies on its init callback having run first. The title-right icon opens the calendar, which
 * marks days with records and sends the chosen record through histroyDayData to redraw the day
 * view.
 */
package com.evnenex.iot.fit.myapp.home.datapage.sleep;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.widgets.PinChart;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepActivity extends AppCompatActivity implements SleepContract.View{
    /**
     * Tab codes stored in mCurrentSelect and switched on by onClickChanged; they only need to be
     * distinct.
     */
    private static final int TYPE_DAY = 0;
    private static final int TYPE_WEEK = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_YEAR = 3;

    private RelativeLayout mLlBack;
    private RelativeLayout mRlDay;
    private TextView mTvDay;
    private RelativeLayout mRlWeek;
    private TextView mTvWeek;
    private RelativeLayout mRlMonth;
    private TextView mTvMonth;
    private ImageView mIvTitleRight;
    private TextView mTvTodayDate;
    private RelativeLayout mRlYear;
    private TextView mTvYear;
    private View mTitleView1;
    private View mTitleView2;
    private View mTitleView3;
    private View mTitleView4;
    /**
     * Last tab chosen, written by the tab listeners just before onClickChanged; the screen starts
     * on the day tab.
     */
    private int mCurrentSelect = TYPE_DAY;
    private SleepPresenter mPresenter;
    //正中间的标题头
    private TextView mTvTitle;

    /**
     * Day timeline chart, fed by dayInit and histroyDayData with segment offsets in minutes from
     * the start of sleep.
     */
    private PinChart mPinChart;
    private VerticalColumnarGraphView verticalColumnarGraphView;
    /**
     * Period graphs: buttonClick hides two of them and gives the third the visibility its caller
     * passes, so on the day tab all three are hidden.
     */
    private VerticalColumnarGraphView verticalColumnarGraphWeekView;
    private VerticalColumnarGraphView verticalColumnarGraphMonthView;
    private VerticalColumnarGraphView verticalColumnarGraphYearView;
    private TextView mTvDeepHour;
    private TextView mTvDeepMinute;
    private TextView mTvLightHour;
    private TextView mTvLightMinute;
    private TextView mTvAwakeHour;
    private TextView mTvSleepCount;
    private TextView mTvSleepFirstHour;
    private TextView mTvSleepFirstMinutes;
    private TextView mTvSleepGetUpHour;
    private TextView mTvSleepGetUpMinutes;
    private Context mContext;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private LinearLayout mLlDayTime;
    private View mLineDay;
    private CardView mCdThreeStatus;
    private CardView mCdShow2;
    private LinearLayout mLlShow3;
    /**
     * Cached by weekInit, monthInit and yearInit so a later tab click can copy them into shared
     * labels: Title is the first and last x-axis label, RightTime goes to the sleep-count text,
     * LastTime to the first-sleep hour and minute, AverageTime to the get-up hour and minute.
     */
    private String mYearTitle;
    private String mYearRightTime;
    private String mYearLastTime;
    private String mYearAverageTime;
    private String mWeekTitle;
    private String mWeekRightTime;
    private String mWeekLastTime;
    private String mWeekAverageTime;
    private String mMonthTitle;
    private String mMonthRightTime;
    private String mMonthLastTime;
    private String mMonthAverageTime;
    /**
     * Date label restored when the day tab is chosen; it starts as yesterday to today and is
     * replaced whenever a day with sleep is shown.
     */
    private String mDayTitle;
    private MyWatchRepository mWatchRepo;
    /**
     * Total minutes from the latest dayInit; on the day tab buttonClick shows the pie chart only
     * when this is above zero.
     */
    private int mDayTotalTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        // Kept for the calendar dialog and for the repository lookups made inside its listeners.
        mContext = this;
        // initView must run before the listeners fire, since it binds every view they and the
        // presenter callbacks write to.
        initView();
        initListener();
    }


    //初始化控件
    private void initView() {
        mRlDay = findViewById(R.id.rl_day);
        mTvDay = findViewById(R.id.tv_day);
        mRlWeek = findViewById(R.id.rl_week);
        mTvWeek = findViewById(R.id.tv_week);
        mRlMonth = findViewById(R.id.rl_month);
        mTvMonth = findViewById(R.id.tv_month);
        mRlYear = findViewById(R.id.rl_year);
        mTvYear = findViewById(R.id.tv_year);
        mLlBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        mIvTitleRight = findViewById(R.id.iv_title_right);
        mTvTodayDate = findViewById(R.id.tv_today_date);

        mTitleView1 = findViewById(R.id.title_view1);
        mTitleView2 = findViewById(R.id.title_view2);
        mTitleView3 = findViewById(R.id.title_view3);
        mTitleView4 = findViewById(R.id.title_view4);


        mPinChart = findViewById(R.id.pin_chart);
        mLineDay = findViewById(R.id.line_day);
        mLlDayTime = findViewById(R.id.ll_day_time);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        verticalColumnarGraphView = findViewById(R.id.vertical_columnar_graph);
        verticalColumnarGraphWeekView = findViewById(R.id.vertical_columnar_graph_week);
        verticalColumnarGraphMonthView = findViewById(R.id.vertical_columnar_graph_month);
        verticalColumnarGraphYearView = findViewById(R.id.vertical_columnar_graph_year);

        mTvDeepHour = findViewById(R.id.tv_deep_hour);
        mTvDeepMinute = findViewById(R.id.tv_deep_minute);
        mTvLightHour = findViewById(R.id.tv_light_hour);
        mTvLightMinute = findViewById(R.id.tv_light_minute);
        mTvAwakeHour = findViewById(R.id.tv_awake_hour);
        mTvSleepCount = findViewById(R.id.tv_sleep_count);
        mTvSleepFirstHour = findViewById(R.id.tv_sleep_first_hour);
        mTvSleepFirstMinutes = findViewById(R.id.tv_sleep_first_minutes);
        mTvSleepGetUpHour = findViewById(R.id.tv_sleep_get_up_hour);
        mTvSleepGetUpMinutes = findViewById(R.id.tv_sleep_get_up_minutes);
        mCdThreeStatus = findViewById(R.id.cd_three_status);
        mCdShow2 = findViewById(R.id.cd_show2);
        mLlShow3 = findViewById(R.id.ll_show3);
        // Repository the calendar dialog uses to list marked days and fetch one day's record.
        mWatchRepo = WatchRepository.getInstance();

        mTvTitle.setText(getResources().getString(R.string.sleep));

        //设置日历初始的内容
        mDayTitle = DateUtils.getDateYYMM(System.currentTimeMillis() - 1000 * 60 * 60 * 24)+ " - " + DateUtils.getDateYYMM(System.currentTimeMillis());
        // The initial label subtracts one day in milliseconds (86,400,000, which fits in int) from
        // the long current time.
        mTvTodayDate.setText(mDayTitle);
        // Created last so every view the SleepContract.View callbacks write to is already bound
        // when start() runs.
        mPresenter = new SleepPresenter(this,this);
        mPresenter.start();
    }

    //初始化监听
    private void initListener() {
        mLlBack.setOnClickListener(v -> finish());
        // Tab clicks reload nothing; they reuse the strings the init callbacks cached.
        mRlDay.setOnClickListener(v -> {
            mCurrentSelect = TYPE_DAY;
            onClickChanged(mCurrentSelect);
        });
        mRlWeek.setOnClickListener(v -> {
            mCurrentSelect = TYPE_WEEK;
            onClickChanged(mCurrentSelect);
        });
        mRlMonth.setOnClickListener(v -> {
            mCurrentSelect = TYPE_MONTH;
            onClickChanged(mCurrentSelect);
        });
        mRlYear.setOnClickListener(v -> {
            mCurrentSelect = TYPE_YEAR;
            onClickChanged(mCurrentSelect);
        });
        // Opens the calendar dialog for choosing a past day.
        mIvTitleRight.setOnClickListener(v -> showDialogUploadData());
    }

    /**
     * Switches between the day layout (show == 1) and the period layout (any other value), then
     * writes the given strings into the shared labels and highlights one tab. t1 and view1 are the
     * selected tab's text and underline; the other three are dimmed or hidden.
     */
    private void buttonClick(int show,VerticalColumnarGraphView v1, VerticalColumnarGraphView v2,
                             VerticalColumnarGraphView v3, int v4, TextView t1, TextView t2, TextView t3, TextView t4,
                             View view1, View view2, View view3, View view4, ImageView iv,String title,String title1,String title2,String title3){
        // With no sleep the chart is INVISIBLE rather than GONE, so the day layout keeps its
        // space.
        if (show == 1){
            if (mDayTotalTime > 0){
                mPinChart.setVisibility(View.VISIBLE);
            }else {
                mPinChart.setVisibility(View.INVISIBLE);
            }
            mLlDayTime.setVisibility(View.VISIBLE);
            mLineDay.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            mCdThreeStatus.setVisibility(View.VISIBLE);
            mCdShow2.setVisibility(View.GONE);
            mLlShow3.setVisibility(View.GONE);
        }else {
            mPinChart.setVisibility(View.GONE);
            mLlDayTime.setVisibility(View.GONE);
            mLineDay.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            mCdThreeStatus.setVisibility(View.GONE);
            mCdShow2.setVisibility(View.VISIBLE);
            mLlShow3.setVisibility(View.VISIBLE);

        }
        // title1 fills the sleep-count text and title replaces the date label.
        mTvSleepCount.setText(title1);
        mTvTodayDate.setText(title);

        // title2 and title3 are split at their first colon, so each must be non-null and contain
        // one: 23:40 gives 23 and 40. The day tab passes fixed 00:00 values.
        String hour = title2.substring(0,title2.indexOf(":"));
        String minutes = title2.substring(title2.indexOf(":")+1);
        mTvSleepFirstHour.setText("" + hour);
        mTvSleepFirstMinutes.setText(""+minutes);

        String hour1 = title3.substring(0,title3.indexOf(":"));
        String minutes1 = title3.substring(title3.indexOf(":")+1);
        mTvSleepGetUpHour.setText(hour1);
        mTvSleepGetUpMinutes.setText(minutes1);

        v1.setVisibility(View.GONE);
        v2.setVisibility(v4);
        v3.setVisibility(View.GONE);
        // Selected tab gets sleep_color, the others sleep_text_color, and only view1's underline
        // stays visible.
        t1.setTextColor(getResources().getColor(R.color.sleep_color));
        t2.setTextColor(getResources().getColor(R.color.sleep_text_color));
        t3.setTextColor(getResources().getColor(R.color.sleep_text_color));
        t4.setTextColor(getResources().getColor(R.color.sleep_text_color));
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);

    }

    /**
     * Maps a tab code to buttonClick arguments: which graph is v2 and whether it shows, the tab
     * views with the selected one first, and the cached strings. Unknown codes do nothing.
     */
    private void onClickChanged(int currentSelect) {
        switch (currentSelect) {
            // The day tab passes GONE for v2, hiding all three period graphs, and resets the count
            // and times to 0 and 00:00 instead of using day data.
            case TYPE_DAY:
                //设置点击的背景
                buttonClick(1,verticalColumnarGraphWeekView,verticalColumnarGraphMonthView,verticalColumnarGraphYearView,
                        View.GONE,mTvDay,mTvWeek,mTvMonth,mTvYear,mTitleView1,mTitleView2,mTitleView3,mTitleView4,mIvTitleRight,
                        mDayTitle,"0","00:00","00:00");
                break;
            // Week, month and year differ only in which graph is v2 and which cached strings they
            // pass; each needs its init callback to have run so those strings are set.
            case TYPE_WEEK:
                //设置点击的背景
                buttonClick(2,verticalColumnarGraphMonthView,verticalColumnarGraphWeekView,verticalColumnarGraphYearView,
                        View.VISIBLE,mTvWeek,mTvDay,mTvMonth,mTvYear,mTitleView2,mTitleView1,mTitleView3,mTitleView4,mIvTitleRight,
                        mWeekTitle,mWeekRightTime,mWeekLastTime,mWeekAverageTime);
                break;
            case TYPE_MONTH:
                //设置点击的背景
                buttonClick(2,verticalColumnarGraphWeekView,verticalColumnarGraphMonthView,verticalColumnarGraphYearView,
                        View.VISIBLE,mTvMonth,mTvWeek,mTvDay,mTvYear,mTitleView3,mTitleView1,mTitleView2,mTitleView4,mIvTitleRight,
                        mMonthTitle,mMonthRightTime,mMonthLastTime,mMonthAverageTime);
                break;
            case TYPE_YEAR:
                //设置点击的背景
                buttonClick(2,verticalColumnarGraphWeekView,verticalColumnarGraphYearView,verticalColumnarGraphMonthView,
                        View.VISIBLE,mTvYear,mTvWeek,mTvMonth,mTvDay,mTitleView4,mTitleView1,mTitleView2,mTitleView3,mIvTitleRight,
                        mYearTitle,mYearRightTime,mYearLastTime,mYearAverageTime);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the day view from presenter data: when there was sleep it sets start and end times,
     * the date label, the pie chart and the duration texts.
     */
    @Override
    public void dayInit(int[] starts, int[] ends, String[] colors, int dataLength, int total_deep_minutes
            , int total_shallow_minutes, int totalSleepTime, int awake_times,String start_t,String end_t,int timeStamp) {
        Log.e("wsfawake","wsfawake");
        mDayTotalTime = totalSleepTime;
        if (totalSleepTime > 0){
            Log.e("wsfawake","wsfawake1");
            mTvStartTime.setText(start_t);
            mTvEndTime.setText(end_t);
            // A start hour above 12 means sleep began the evening before, so the label spans the
            // previous day and the given one: 22:30 gives a two-date label, 01:10 a single date.
            // timeStamp * 1000L makes the sum a long before the one-day offset is taken away.
            Integer hour1 = Integer.valueOf(start_t.substring(0,start_t.indexOf(":")));
                if (hour1 > 12){
                    mTvTodayDate.setText(DateUtils.getDateYYMM(timeStamp * 1000L  - 1000 * 60 * 60 * 24)+ "-" + DateUtils.getDateYYMM(timeStamp * 1000L));
                }else {
                    mTvTodayDate.setText(DateUtils.getDateYYMM(timeStamp * 1000L));
                }
            // Saved so reselecting the day tab shows this label instead of the initial one.
            mDayTitle = mTvTodayDate.getText().toString();
            mPinChart.setVisibility(View.VISIBLE);
            mPinChart.initCustomData(starts, ends, colors, dataLength);
            timeInit(total_shallow_minutes,total_deep_minutes,totalSleepTime,awake_times);
        }else {
            // No sleep: the chart is hidden but keeps its space and the time range shows the whole
            // day.
            mPinChart.setVisibility(View.INVISIBLE);
            mTvStartTime.setText("00:00");
            mTvEndTime.setText("23:59");
            mTvAwakeHour.setText("0");
        }
    }

    @Override
    public void weekInit(List<ColumnarItem> items,String weekTitle,String mDayLastTime,String mDayAverageTime,String mDayRightTime) {
        // Cached, not shown: these reach the labels only when the week tab is clicked.
        mWeekLastTime = mDayLastTime;
        mWeekAverageTime = mDayAverageTime;
        mWeekRightTime = mDayRightTime;
        Log.e("wwwwW",mDayAverageTime);
        // Item labels become the x-axis labels in order. The y axis reads weekTitle as whole hours
        // and marks zero, a quarter, a half and the full value by integer division: 12 gives 3h,
        // 6h, 12h; 10 gives 2h, 5h, 10h. Null or empty falls back to 4h, 8h, 12h; non-numeric text
        // throws NumberFormatException.
        String[] strings = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            String s = items.get(i).getLabel();
            strings[i] = s;
        }
        //构建Y轴标注
        verticalColumnarGraphWeekView.initCustomUI(
                new VerticalColumnarGraphView.Builder()
                .setYAxisLabels(weekTitle!= null && weekTitle.length() > 0?new String[]{"\u20000",(Integer.valueOf(weekTitle)/4)+"h",
                        (Integer.valueOf(weekTitle)/2) + "h", Integer.valueOf(weekTitle) + "h"}:
                        new String[]{"\u20000","4h","8h","12h"})
                .setXAxisLabels(strings)
                .setOffset(60,0,20,20));
        verticalColumnarGraphWeekView.setItems(items);
        // Built from the first and last labels, so an empty items list throws
        // ArrayIndexOutOfBoundsException here.
        mWeekTitle = strings[0] + " - " + strings[strings.length - 1];
    }

    @Override
    public void monthInit(List<ColumnarItem> items,String weekTitle,String mDayLastTime,String mDayAverageTime,String mDayRightTime) {
        // Unlike weekInit, the last-time string is also written at once into the first-sleep hour
        // and minute texts, whatever tab is showing, so it must contain a colon.
        mMonthLastTime = mDayLastTime;
        mMonthAverageTime = mDayAverageTime;
        mMonthRightTime = mDayRightTime;
        String hour = mDayLastTime.substring(0,mDayLastTime.indexOf(":"));
        String minutes = mDayLastTime.substring(mDayLastTime.indexOf(":")+1);
        mTvSleepFirstHour.setText("" + hour);
        mTvSleepFirstMinutes.setText(""+minutes);
        Log.e("wwwwM",mDayAverageTime);
        // X and y axes are built exactly as in weekInit.
        String[] strings = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            String s = items.get(i).getLabel();
            strings[i] = s;
        }
        verticalColumnarGraphMonthView.initCustomUI(
                new VerticalColumnarGraphView.Builder()
                        .setYAxisLabels(weekTitle!= null && weekTitle.length() > 0?new String[]{"\u20000",(Integer.valueOf(weekTitle)/4)+"h",
                                (Integer.valueOf(weekTitle)/2) + "h", Integer.valueOf(weekTitle) + "h"}:
                                new String[]{"\u20000","4h","8h","12h"})
                        .setXAxisLabels(strings)
                        .setOffset(60,0,20,20));
        verticalColumnarGraphMonthView.setItems(items);
        // Needs at least one item, as in weekInit.
        mMonthTitle = strings[0] + " - " + strings[strings.length - 1];
    }

    @Override
    public void yearInit(List<ColumnarItem> items,String weekTitle,String mDayLastTime,String mDayAverageTime,String mDayRightTime) {
        // Same steps as monthInit for the year graph, including the immediate write of the last
        // time into the first-sleep texts.
        mYearLastTime = mDayLastTime;
        mYearAverageTime = mDayAverageTime;
        mYearRightTime = mDayRightTime;
        String hour = mDayLastTime.substring(0,mDayLastTime.indexOf(":"));
        String minutes = mDayLastTime.substring(mDayLastTime.indexOf(":")+1);
        mTvSleepFirstHour.setText("" + hour);
        mTvSleepFirstMinutes.setText(""+minutes);
        Log.e("wwwwY",mDayAverageTime);
        String[] strings = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            String s = items.get(i).getLabel();
            strings[i] = s;
        }
        verticalColumnarGraphYearView.initCustomUI(
                new VerticalColumnarGraphView.Builder()
                        .setYAxisLabels(weekTitle!= null && weekTitle.length() > 0?new String[]{"\u20000",(Integer.valueOf(weekTitle)/4)+"h",
                                (Integer.valueOf(weekTitle)/2) + "h", Integer.valueOf(weekTitle) + "h"}:
                                new String[]{"\u20000","4h","8h","12h"})
                        .setXAxisLabels(strings)
                        .setOffset(60,0,20,20));
        verticalColumnarGraphYearView.setItems(items);
        mYearTitle = strings[0] + " - " + strings[strings.length - 1];
    }

    /**
     * Splits minute totals into hour and remainder texts without zero padding: 135 deep minutes
     * shows 2 and 15, 125 shows 2 and 5. The awake count is shown as given.
     */
    private void timeInit(int total_shallow_minutes,int total_deep_minutes,int totalSleepTime,int awake_times){
        mTvDeepHour.setText("" + total_deep_minutes / 60);
        mTvDeepMinute.setText("" + total_deep_minutes % 60);
        mTvLightHour.setText("" + total_shallow_minutes / 60);
        mTvLightMinute.setText("" + total_shallow_minutes % 60);
        mTvAwakeHour.setText(awake_times + "");
    }

    /**
     * Opens a bottom calendar dialog that marks every day holding a stored sleep record for the
     * current user, then loads the day picked, or today, through histroyDayData.
     */
    public  void showDialogUploadData(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_calendar,null);
        CalendarView mCalendarView = view.findViewById(R.id.cd_w);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        TextView tv_date  = view.findViewById(R.id.tv_date);
        TextView tv_today = view.findViewById(R.id.tv_today);
        final Dialog d = new Dialog(mContext, R.style.dialog_bg);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(view);
        Window dialogWindow = d.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimViewshow);
        tv_date.setText(DateUtils.getSystemYYMM());
        // Requires a stored user for the saved id, since user.id is read here and in the listeners
        // below.
        MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
        Map<String, Calendar> map = new HashMap<>();
        List<MyWatchInfo.SleepDayInfo.SleepDay> allSleepDay = mWatchRepo.getAllSleepDay(mContext, user.id);
        for (int i = 0; i < allSleepDay.size(); i++) {
            // Appending 000 to the text multiplies the stored time by 1000, matching the
            // millisecond values the date helpers get elsewhere in this class.
            String time = allSleepDay.get(i).time + "000";
            Integer year = Integer.valueOf(DateUtils.getDateYear(Long.parseLong(time)));
            Integer month = Integer.valueOf(DateUtils.getDateMonth(Long.parseLong(time)));
            Integer day = Integer.valueOf(DateUtils.getDateDay(Long.parseLong(time)));
            // Keyed by the marker's toString, so several records on one date collapse into one
            // entry; two equal markers are built, one for the key and one as the value.
            map.put(getSchemeCalendar(year, month, day, 0xffE65F36, " ").toString(),
                    getSchemeCalendar(year, month, day, 0xffE65F36, " "));
        }
        mCalendarView.setSchemeColor(Color.BLACK,Color.BLACK,Color.BLACK);
        mCalendarView.setSchemeDate(map);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean b) {
                // The header follows the calendar's year and month; only when the flag is true is
                // the day loaded, labelled and the dialog closed.
                tv_date.setText(calendar.getYear() + "/" + calendar.getMonth());
                if (b) {
                    //选中当前天实现的方法
                    int stringToDate = DateUtils.getStringToDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    // Month and day are not zero-padded in the text given to both converters. The
                    // int result is the repository lookup key; the long one becomes the time set
                    // on a Date in histroyDayData.
                    long stringToDate1 = DateUtils.getStringToDate1(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    MyWatchInfo.SleepDayInfo.SleepDay sleepByTime = mWatchRepo.getSleepByTime(mContext, user.id, stringToDate);
                    histroyDayData(sleepByTime,stringToDate1);
                    // Set after histroyDayData, so this year/month/day label replaces any range
                    // label it wrote, though mDayTitle keeps that range.
                    mTvTodayDate.setText(calendar.getYear() + "/" + calendar.getMonth() +"/"+calendar.getDay());
                    d.dismiss();
                }
            }
        });
        tv_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first, so histroyDayData's range label overwrites it when today has sleep;
                // otherwise it stays.
                mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
                int time = DateUtils.getStringToDate(DateUtils.getSystemYYMMDDStyle1());
                MyWatchInfo.SleepDayInfo.SleepDay sleepByTime = mWatchRepo.getSleepByTime(mContext, user.id, time);
                long stringToDate1 = DateUtils.getStringToDate1(DateUtils.getSystemYYMMDDStyle1());
                histroyDayData(sleepByTime,stringToDate1);
                d.dismiss();
            }
        });
        iv_back.setOnClickListener(v -> d.dismiss());
        // MATCH_PARENT width makes the bottom dialog span the screen.
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);
        d.show();
    }

    /**
     * Builds a calendar marker for one date with its own color and scheme text; the dialog passes
     * a single space as text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color,String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Rebuilds the day view from a stored record: parses its segment list, turns clock times into
     * minute offsets from sleep start for the pie chart, and fills times, date label and
     * durations. A null record, an empty list or a non-positive total resets the view.
     */
    private void histroyDayData(MyWatchInfo.SleepDayInfo.SleepDay sleepDay,long timestamp){
        if (sleepDay != null){
            ArrayList<SleepDetailsBean> sleepDayDetailsBeans = GsonUtils.stringToList(sleepDay.data, SleepDetailsBean.class);
            // Type 0 entries are dropped; i-- re-checks the index because remove shifts the next
            // entry into it.
            for (int i = 0; i < sleepDayDetailsBeans.size(); i++) {
                Integer sleep_type_i = Integer.valueOf(sleepDayDetailsBeans.get(i).getSleep_type());
                if (sleep_type_i == 0) {
                    sleepDayDetailsBeans.remove(sleepDayDetailsBeans.get(i));
                    i--;
                }
            }
            // Nothing left after filtering is treated like a missing record; the call with null
            // does not recurse again.
            if (sleepDayDetailsBeans.isEmpty()) {
                histroyDayData(null, timestamp);
                return;
            }

            Integer start_t = null;
            Integer end_t = null;
            String start_time = "";
            String end_time = "";
            for (int i = 0; i < sleepDayDetailsBeans.size(); i++) {
                Integer sleep_type_i = Integer.valueOf(sleepDayDetailsBeans.get(i).getSleep_type());
                // start_t is taken once, from the first remaining entry.
                if ((sleep_type_i == 1 || i == 0) && start_t == null) {
                    start_time = sleepDayDetailsBeans.get(i).getStartTime();
                    // Clock times become minutes from midnight, with hours above 12 counted on the
                    // evening before: 22:30 gives 22*60 - 1440 + 30 = -90 and 06:15 gives 375,
                    // while 12:30 stays positive at 750.
                    Integer sh = Integer.valueOf(start_time.substring(0, start_time.indexOf(":")));
                    if (sh > 12) {
                        start_t = sh * 60 - 24 * 60 + Integer.valueOf(start_time.substring(start_time.indexOf(":") + 1));
                    } else {
                        start_t = sh * 60 + Integer.valueOf(start_time.substring(start_time.indexOf(":") + 1));
                    }
                }
                // The last index matches on every call, so end_t and end_time come from the last
                // entry, using its start time.
                if (sleep_type_i == 5 || i == sleepDayDetailsBeans.size() - 1) {
                    end_time = sleepDayDetailsBeans.get(i).getStartTime();
                    Integer sh = Integer.valueOf(end_time.substring(0, end_time.indexOf(":")));
                    if (sh > 12) {
                        end_t = sh * 60 - 24 * 60 + Integer.valueOf(end_time.substring(end_time.indexOf(":") + 1));
                    } else {
                        end_t = sh * 60 + Integer.valueOf(end_time.substring(end_time.indexOf(":") + 1));
                    }
                }
            }
            // One segment per entry except the last, because each segment ends where the next
            // entry starts; a single remaining entry gives empty arrays.
            int[] starts = new int[sleepDayDetailsBeans.size() - 1];
            int[] ends = new int[sleepDayDetailsBeans.size() - 1];
            String[] colors = new String[sleepDayDetailsBeans.size() - 1];
            // Chart length in minutes: a 22:30 to 06:15 night gives 375 - (-90) = 465.
            int dataLength = end_t - start_t;
            for (int i = 0; i < sleepDayDetailsBeans.size(); i++) {
                int status_i = Integer.valueOf(sleepDayDetailsBeans.get(i).getSleep_type());
                // Entries of type 5 or above that are not last leave their slot at 0, 0 and a null
                // color.
                if (status_i < 5 && i != sleepDayDetailsBeans.size() - 1) {
                    String sleep_start_time = sleepDayDetailsBeans.get(i).getStartTime();
                    Integer start_i;
                    Integer sh = Integer.valueOf(sleep_start_time.substring(0, sleep_start_time.indexOf(":")));
                    if (sh > 12) {
                        start_i = sh * 60 - 24 * 60 + Integer.valueOf(sleep_start_time.substring(sleep_start_time.indexOf(":") + 1));
                    } else {
                        start_i = sh * 60 + Integer.valueOf(sleep_start_time.substring(sleep_start_time.indexOf(":") + 1));
                    }
                    // Offsets count from start_t: with entries 22:30 type 1, 23:10 type 3 and
                    // 06:15, segment 0 spans 0 to 40 and segment 1 spans 40 to 465.
                    starts[i] = start_i - start_t;
                    //获取下一段的开始时间就是这一段的结束时间
                    String sleep_start_time_j = sleepDayDetailsBeans.get(i+1).getStartTime();
                    Integer end_i;
                    Integer sh1 = Integer.valueOf(sleep_start_time_j.substring(0, sleep_start_time_j.indexOf(":")));
                    if (sh1 > 12) {
                        end_i = sh1 * 60 - 24 * 60 + Integer.valueOf(sleep_start_time_j.substring(sleep_start_time_j.indexOf(":") + 1));
                    } else {
                        end_i = sh1 * 60 + Integer.valueOf(sleep_start_time_j.substring(sleep_start_time_j.indexOf(":") + 1));
                    }
                    ends[i] = end_i - start_t;
                    // Types 1 and 2 share one color, type 3 has its own, and other types below 5
                    // get the third.
                    if (status_i == 1 || status_i == 2){
                        colors[i] = "#9D88FF";
                    }else if (status_i == 3){
                        colors[i] = "#7c6cf8";
                    }else {
                        colors[i] = "#FFBA00";
                    }
                }
            }
            Log.e("wsfawake",sleepDay.awake_times + "---");
            // When a record exists but total_minutes is 0 or less, the views reset as for a
            // missing record.
            if (sleepDay.total_minutes > 0){
                Log.e("wsfawake","wsfawake1");
                mTvStartTime.setText(start_time);
                mTvEndTime.setText(end_time);
                Date date = new Date();
                // timestamp is used as milliseconds on this Date; the label then comes from the
                // day start DataCalendarUtils gives, with dayInit's rule that a start hour above
                // 12 shows a previous-day range.
                date.setTime(timestamp);
                long dayStart = DataCalendarUtils.getDayStart(date, 1);
                Integer hour1 = Integer.valueOf(start_time.substring(0,start_time.indexOf(":")));
                if (hour1 > 12){
                    mTvTodayDate.setText(DateUtils.getDateYYMM(dayStart  - 1000 * 60 * 60 * 24)+ "-" + DateUtils.getDateYYMM(dayStart));
                }else {
                    mTvTodayDate.setText(DateUtils.getDateYYMM(dayStart));
                }
                // Saved so the day tab shows this label when reselected.
                mDayTitle = mTvTodayDate.getText().toString();
                mPinChart.setVisibility(View.VISIBLE);
                mPinChart.initCustomData(starts, ends, colors, dataLength);
                // Durations come from the record's stored totals, not from the segments parsed
                // above.
                timeInit(sleepDay.shallow_minutes,sleepDay.deep_minutes,sleepDay.total_minutes,sleepDay.awake_times);
            } else {
                histroyDayData(null, timestamp);
            }
        }else {
            // Reset for no data: the chart is hidden but keeps its space, the range covers the
            // whole day, and all duration texts are zeroed through timeInit.
            mPinChart.setVisibility(View.INVISIBLE);
            mTvStartTime.setText("00:00");
            mTvEndTime.setText("23:59");
            mTvAwakeHour.setText("0");
            timeInit(0,0,0,0);
        }
    }

}
