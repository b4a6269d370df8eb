/*
 * Shows the wearer's step counts in day, week, month and year modes, each on its own columnar
 * chart, with a progress ring for the day view. Chart data and summaries arrive through the
 * StepContract.View callbacks after initView starts a StepPresenter. The week, month and year
 * callbacks draw their charts and cache their summaries and date captions in string fields. A tab
 * tap sets mCurrentSelect, and onClickChanged copies that period's cache into the shared text
 * views while buttonClick swaps the visible chart. A calendar dialog marks days that have stored
 * records and redraws the day view through histroyDayData.
 */
package com.evnenex.iot.fit.myapp.home.datapage.step;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.bean.StepDetailsBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The four charts share one set of summary text views, so which period's numbers show depends on
 * the last tab tapped, not on which callback arrived last.
 */
public class StepActivity extends AppCompatActivity implements StepContract.View {
    private static final String TAG = "StepActivity";

    /**
     * Tab codes stored in mCurrentSelect and matched in onClickChanged; only the tab listeners in
     * initListener assign them.
     */
    private static final int TYPE_DAY   = 0;
    private static final int TYPE_WEEK  = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_YEAR  = 3;
    
    private Context mContext;
    
    private StepPresenter mPresenter;
    private RelativeLayout        mRlDay;
    private TextView              mTvDay;
    private RelativeLayout        mRlWeek;
    private TextView              mTvWeek;
    private RelativeLayout        mRlMonth;
    private TextView              mTvMonth;
    private RelativeLayout        mRlYear;
    private TextView              mTvYear;
    private RelativeLayout        mLlBack;
    private TextView              mTvTitle;
    private ImageView             mIvTitleRight;
    private TextView              mTvTodayDate;
    private View                  mTitleView1;
    private View                  mTitleView2;
    private View                  mTitleView3;
    private View                  mTitleView4;
    private LinearLayout          mLlDayShow;
    private TextView              mTvStepStrage;
    private TextView              mTvStepPercentage;
    private ProgressBar           mPbStep;
    private LinearLayout          mLlDayHint;
    private LinearLayout          mLlWeekMonthYearShow;
    private VerticalColumnarGraphView verticalColumnarGraphView;
    private TextView                  mTvStep;
    private TextView                  mTvMaxStepDate;
    private TextView                  mTvMaxStep;
    private TextView                  mTvDistance;
    private TextView                  mTvKcal;
    private ConstraintLayout mCsBackground;
    private VerticalColumnarGraphView verticalColumnarGraphWeekView;
    private VerticalColumnarGraphView verticalColumnarGraphYearView;
    private VerticalColumnarGraphView verticalColumnarGraphMonthView;

    /**
     * Starts as day to match the layout initView prepares; each tab listener writes it right
     * before onClickChanged reads it.
     */
    private int mCurrentSelect = TYPE_DAY;
    /**
     * Captions built by weekInit, monthInit and yearInit from the first and last x labels; each
     * stays null until its callback has run, and onClickChanged puts it into mTvTodayDate.
     */
    private String weekTime;
    private String monthTime;
    private String yearTime;
    // The day last picked in the calendar, or null while the day chart shows today.
    private String dayTime;

    /**
     * Summary text cached by weekInit for the week tab; the month and year groups below are filled
     * the same way by monthInit and yearInit, and only onClickChanged puts them on screen.
     */
    private String weekAvgStep;
    private String weekMaxStep;
    private String weekMaxStepTime;
    private String weekDistance;
    private String weekKcal;

    private String monthAvgStep;
    private String monthMaxStep;
    private String monthMaxStepTime;
    private String monthDistance;
    private String monthKcal;

    private String yearAvgStep;
    private String yearMaxStep;
    private String yearMaxStepTime;
    private String yearDistance;
    private String yearKcal;

    /**
     * Repository used by the calendar dialog to list the user's stored days and fetch one day's
     * record.
     */
    private MyWatchRepository mWatchRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        mContext = this;
        // Views must be looked up before initListener attaches click handlers to them.
        initView();
        initListener();
    }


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
        mLlDayShow = findViewById(R.id.ll_day_show);
        mTvStepStrage = findViewById(R.id.tv_step_strage);
        mTvStepPercentage = findViewById(R.id.tv_step_percentage);
        mPbStep = findViewById(R.id.pb_step);
        mLlDayHint = findViewById(R.id.ll_day_hint);
        mLlWeekMonthYearShow = findViewById(R.id.ll_week_month_year_show);
        mTvStep = findViewById(R.id.tv_step);
        mTvMaxStepDate = findViewById(R.id.tv_max_step_date);
        mTvMaxStep = findViewById(R.id.tv_max_step);
        mTvDistance = findViewById(R.id.tv_distance);
        mTvKcal = findViewById(R.id.tv_kcal);
        verticalColumnarGraphView = findViewById(R.id.vertical_columnar_graph);
        verticalColumnarGraphWeekView = findViewById(R.id.vertical_columnar_graph_week);
        verticalColumnarGraphMonthView = findViewById(R.id.vertical_columnar_graph_month);
        verticalColumnarGraphYearView = findViewById(R.id.vertical_columnar_graph_year);

        mTvTitle.setText(getResources().getString(R.string.step));
        mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
        mCsBackground = findViewById(R.id.cs_background);
        // The step header background and accent colour are applied here, and the day label starts
        // highlighted because the screen opens in day mode.
        mCsBackground.setBackground(getResources().getDrawable(R.drawable.step_head_bg));
        mTvDay.setTextColor(getResources().getColor(R.color.step_color));
        mTitleView1.setBackground(getResources().getDrawable(R.color.step_color));
        mTitleView2.setBackground(getResources().getDrawable(R.color.step_color));
        mTitleView3.setBackground(getResources().getDrawable(R.color.step_color));
        mTitleView4.setBackground(getResources().getDrawable(R.color.step_color));
        // Hidden from the start; onClickChanged still writes the max-step date into it, but it
        // stays gone.
        mTvMaxStepDate.setVisibility(View.GONE);

        mWatchRepo = WatchRepository.getInstance();

        // Fills the plan text from the stored target step count, the same target initRound divides
        // by.
        mTvStepStrage.setText(getResources().getString(R.string.plan_step_count,MyApplication.getSpDeviceTools().get_target_step()));

        // Created last, after every view field is assigned, so any callback triggered by starting
        // it finds the views ready.
        mPresenter = new StepPresenter(mContext,this);
        mPresenter.start();
    }

    /**
     * 初始化圆环
     * @param step
     */
    private void initRound(int step) {
        // Sets the ring to a 0–100 share of the stored target. Example: 4500 steps against a 6000
        // target gives 75; 9000 gives 150, which is capped to 100 for both bar and text.
        mPbStep.setProgress(0);
        mPbStep.setMax(100);
        if (step > 0) {
            int targetStep = MyApplication.getSpDeviceTools().get_target_step();
            // Float division keeps small counts from truncating to zero before scaling. A target
            // of 0 yields infinity, which the int cast turns into Integer.MAX_VALUE, so it
            // displays as 100%.
            float percent = Float.valueOf(step)/targetStep * 100;
            int percentShow = (int)percent;
            mPbStep.setProgress(percentShow > 100 ? 100 : percentShow);
            mTvStepPercentage.setText(percentShow > 100 ? "100%" : percentShow + "%");
        } else {
            // Zero or negative counts skip the division and show an empty ring.
            mPbStep.setProgress(0);
            mTvStepPercentage.setText("0%");
        }
    }

    private void initListener() {
        // Back closes the screen; each tab listener below records its code and then redraws
        // through onClickChanged.
        mLlBack.setOnClickListener(v -> finish());

        //日
        mRlDay.setOnClickListener(v -> {
            mCurrentSelect = TYPE_DAY;
            onClickChanged(mCurrentSelect);
        });
        //周
        mRlWeek.setOnClickListener(v -> {
            mCurrentSelect = TYPE_WEEK;
            onClickChanged(mCurrentSelect);
        });
        //月
        mRlMonth.setOnClickListener(v -> {
            mCurrentSelect = TYPE_MONTH;
            onClickChanged(mCurrentSelect);
        });
        //年
        mRlYear.setOnClickListener(v -> {
            mCurrentSelect = TYPE_YEAR;
            onClickChanged(mCurrentSelect);
        });

        // The title-bar icon opens the calendar picker; buttonClick makes it visible only in day
        // mode.
        mIvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogUploadData();
            }
        });
    }



    /**
     * Switches the layout for one tab. Callers pass the two charts to hide, then the chart to
     * show. Next come the selected tab's label and the other three labels, then the selected
     * indicator and the other three. The first label gets the accent colour and the first
     * indicator stays visible. Only three charts are passed, so onClickChanged hides the fourth
     * itself.
     */
    private void buttonClick(int buttonState,VerticalColumnarGraphView verticalColumnarGraphVie1,VerticalColumnarGraphView verticalColumnarGraphVie2,VerticalColumnarGraphView verticalColumnarGraphVie3,TextView tvDay,TextView tvWeek,TextView tvMonth, TextView tvTime, View view1, View view2, View view3, View view4) {
        // State 1 is the day layout with ring, hint and calendar icon; any other value shows the
        // week/month/year summary block instead.
        if (buttonState == 1) {
            mIvTitleRight.setVisibility(View.VISIBLE);
            mLlDayShow.setVisibility(View.VISIBLE);
            mLlDayHint.setVisibility(View.VISIBLE);
            mLlWeekMonthYearShow.setVisibility(View.GONE);
        } else {
            mIvTitleRight.setVisibility(View.GONE);
            mLlDayShow.setVisibility(View.GONE);
            mLlDayHint.setVisibility(View.GONE);
            mLlWeekMonthYearShow.setVisibility(View.VISIBLE);
        }
        verticalColumnarGraphVie1.setVisibility(View.GONE);
        verticalColumnarGraphVie2.setVisibility(View.GONE);
        verticalColumnarGraphVie3.setVisibility(View.VISIBLE);

        tvDay.setTextColor(getResources().getColor(R.color.step_color));
        tvWeek.setTextColor(getResources().getColor(R.color.sleep_text_color));
        tvMonth.setTextColor(getResources().getColor(R.color.sleep_text_color));
        tvTime.setTextColor(getResources().getColor(R.color.sleep_text_color));

        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
    }

    /**
     * For week, month and year it copies that period's cached strings into the shared summary
     * views before showing its chart. Values cached later by a callback appear only on the next
     * tap. An unknown code matches no case and changes nothing.
     */
    private void onClickChanged(int select) {
        switch (select) {
            case TYPE_DAY: {//日
                // Restores the day last picked in the calendar, or today's date when none is kept,
                // so leaving the day tab and coming back keeps the caption.
                mTvTodayDate.setText(dayTime != null ? dayTime : DateUtils.getSystemYYMMDD());
                // buttonClick handles only the week, month and day charts here, so the year chart
                // is hidden separately.
                verticalColumnarGraphYearView.setVisibility(View.GONE);
                buttonClick(1,verticalColumnarGraphWeekView,verticalColumnarGraphMonthView,verticalColumnarGraphView,mTvDay,mTvWeek,mTvMonth,mTvYear,mTitleView1,mTitleView2,mTitleView3,mTitleView4);
                break;
            }
            case TYPE_WEEK: {//周
                mTvMaxStep.setText(weekMaxStep);
                mTvMaxStepDate.setText(weekMaxStepTime);
                mTvStep.setText(weekAvgStep);
                mTvDistance.setText(weekDistance);
                mTvKcal.setText(weekKcal);
                mTvTodayDate.setText(weekTime);
                verticalColumnarGraphYearView.setVisibility(View.GONE);
                buttonClick(2,verticalColumnarGraphView,verticalColumnarGraphMonthView,verticalColumnarGraphWeekView,mTvWeek,mTvDay,mTvMonth,mTvYear,mTitleView2,mTitleView1,mTitleView3,mTitleView4);
                break;
            }
            case TYPE_MONTH: {//月
                mTvMaxStep.setText(monthMaxStep);
                mTvMaxStepDate.setText(monthMaxStepTime);
                mTvStep.setText(monthAvgStep);
                mTvDistance.setText(monthDistance);
                mTvKcal.setText(monthKcal);
                mTvTodayDate.setText(monthTime);
                verticalColumnarGraphYearView.setVisibility(View.GONE);
                buttonClick(2,verticalColumnarGraphView,verticalColumnarGraphWeekView,verticalColumnarGraphMonthView,mTvMonth,mTvWeek,mTvDay,mTvYear,mTitleView3,mTitleView1,mTitleView2,mTitleView4);
                break;
            }
            case TYPE_YEAR: {//年
                mTvMaxStep.setText(yearMaxStep);
                mTvMaxStepDate.setText(yearMaxStepTime);
                mTvStep.setText(yearAvgStep);
                mTvDistance.setText(yearDistance);
                mTvKcal.setText(yearKcal);
                mTvTodayDate.setText(yearTime);
                // In year mode the month chart is the one left out of buttonClick, so it is hidden
                // here instead.
                verticalColumnarGraphMonthView.setVisibility(View.GONE);
                buttonClick(2,verticalColumnarGraphView,verticalColumnarGraphWeekView,verticalColumnarGraphYearView,mTvYear,mTvWeek,mTvDay,mTvMonth,mTitleView4,mTitleView1,mTitleView2,mTitleView3);
                break;
            }
        }
    }

    //日数据
    @Override
    public void dayInit(List<ColumnarItem> items, String todayStep, String maxSteps, String planStep, String todayDistance) {
        // todayStep must be a decimal integer string, or Integer.valueOf throws. The ring is set
        // before the chart is drawn.
        initRound(Integer.valueOf(todayStep));
        LogUtils.e(TAG, "plan=" + planStep+",distance="+todayDistance);
        LogUtils.e(TAG, "hourOfTodayStep=" + Arrays.toString(items.toArray()));
        // Y labels are zero, then a quarter, half and the whole of maxSteps, or fixed defaults
        // when maxSteps is null or empty. Values from 1000 up become one-decimal k text. Example:
        // "6000" gives 1.5k, 3.0k, 6.0k. "1200" gives 300, 600, 1200, since the last label tests
        // half the max. Only the quarter label formats with Locale.CHINA; the others use the
        // default locale.
        verticalColumnarGraphView.initCustomUI(new VerticalColumnarGraphView.Builder()
                .setYAxisLabels((maxSteps == null || maxSteps.length() <= 0) ? new String[]{"\u20000", "1k", "2k", "3k"} :
                        new String[]{"\u20000", Integer.valueOf(maxSteps)/4 >= 1000 ? String.format(Locale.CHINA,"%.1f",Float.valueOf(maxSteps)/4/1000)+ "k" : Integer.valueOf(maxSteps)/4 + "", (Integer.valueOf(maxSteps)/2) >= 1000 ? String.format("%.1f",Float.valueOf(maxSteps)/2/1000)+ "k" : (Integer.valueOf(maxSteps)/2) + "", Integer.valueOf(maxSteps)/2 >= 1000 ? String.format("%.1f",Float.valueOf(maxSteps)/1000) + "k": Integer.valueOf(maxSteps) + ""})
                .setXAxisLabels(new String[]{"00:00", "06:00", "12:00", "18:00", "23:59"}).setOffset(60, 0, 20, 20));
        verticalColumnarGraphView.setItems(items);
    }

    //周数据
    @Override
    public void weekInit(List<ColumnarItem> items, String monthPlanStep, String maxSteps, int maxStep, String weekMaxStepTime, int avgStep, int dictance, int kcal) {
        // Caches the numbers as strings for onClickChanged. The week text views are not touched
        // here, so an already open week tab keeps older values until it is tapped again.
        weekAvgStep = avgStep + "";
        weekMaxStep = maxStep + "";
        this.weekMaxStepTime = weekMaxStepTime;
        weekDistance = dictance + "";
        weekKcal = kcal + "";

        // X labels are taken from each item's label, in list order.
        String[] xAxisLabels = new String[items.size()];
        for (int i = 0;i < items.size();i++) {
            ColumnarItem item = items.get(i);
            xAxisLabels[i] = item.getLabel();
        }

         verticalColumnarGraphWeekView.initCustomUI(new VerticalColumnarGraphView.Builder()
                .setYAxisLabels((maxSteps == null || maxSteps.length() <= 0) ? new String[]{"\u20000", "1k", "2k", "3k"} :
                        new String[]{"\u20000", Integer.valueOf(maxSteps)/4 >= 1000 ? String.format(Locale.CHINA,"%.1f",Float.valueOf(maxSteps)/4/1000)+ "k": Integer.valueOf(maxSteps)/4 +"", (Integer.valueOf(maxSteps)/2) >= 1000 ? String.format("%.1f",Float.valueOf(maxSteps)/2/1000)+ "k" : (Integer.valueOf(maxSteps)/2) + "", Integer.valueOf(maxSteps)/2 >= 1000 ? String.format("%.1f",Float.valueOf(maxSteps)/1000)+ "k" : Integer.valueOf(maxSteps)+ ""})//y轴轴名称
                .setXAxisLabels(xAxisLabels).setOffset(60, 0, 20, 20));//x轴轴名称
         // The caption joins the first and last labels, swapped when the default language is
         // Arabic. items must be non-empty, because with no items the index is -1 and the array
         // access throws.
         if (Locale.getDefault().getLanguage().equals("ar")){
             weekTime = xAxisLabels[items.size()-1] + "-" + xAxisLabels[0] ;
         }else {
             weekTime = xAxisLabels[0] + "-" + xAxisLabels[items.size()-1] ;
         }

         verticalColumnarGraphWeekView.setItems(items);
    }

    //月数据
    @Override
    public void monthInit(List<ColumnarItem> items, String monthPlanStep, String maxSteps, int maxStep, String monthMaxStepTime, int avgStep, int dictance, int kcal) {
        // Same flow as weekInit, for the month chart, its caption and cache; items must likewise
        // be non-empty.
        monthAvgStep = avgStep + "";
        monthMaxStep = maxStep + "";
        this.monthMaxStepTime = monthMaxStepTime;
        monthDistance = dictance + "";
        monthKcal = kcal + "";

        String[] xAxisLabels = new String[items.size()];
        for (int i = 0;i < items.size();i++) {
            ColumnarItem item = items.get(i);
            xAxisLabels[i] = item.getLabel();
        }

        verticalColumnarGraphMonthView.initCustomUI(new VerticalColumnarGraphView.Builder()
                .setYAxisLabels((maxSteps == null || maxSteps.length() <= 0) ? new String[]{"\u20000", "1k", "2k", "3k"} :
                        new String[]{"\u20000", Integer.valueOf(maxSteps)/4 >= 1000 ? String.format(Locale.CHINA,"%.1f",Float.valueOf(maxSteps)/4/1000)+ "k": Integer.valueOf(maxSteps)/4 +"", (Integer.valueOf(maxSteps)/2) >= 1000 ? String.format("%.1f",Float.valueOf(maxSteps)/2/1000)+ "k" : (Integer.valueOf(maxSteps)/2) + "", Integer.valueOf(maxSteps)/2 >= 1000 ? String.format("%.1f",Float.valueOf(maxSteps)/1000)+ "k" : Integer.valueOf(maxSteps)+ ""})//y轴轴名称
                .setXAxisLabels(xAxisLabels).setOffset(60, 0, 20, 20));//x轴轴名称
        if (Locale.getDefault().getLanguage().equals("ar")){
            monthTime = xAxisLabels[items.size()-1] + "-" + xAxisLabels[0] ;
        }else {
            monthTime = xAxisLabels[0] + "-" + xAxisLabels[items.size()-1] ;
        }

        verticalColumnarGraphMonthView.setItems(items);
    }

    //年数据
    @Override
    public void yearInit(List<ColumnarItem> items, String yearPlanStep, String maxSteps, int maxStep, String yearMaxStepTime, int avgStep, int dictance, int kcal) {
        // Same flow as weekInit, for the year chart, its caption and cache.
        yearAvgStep = avgStep + "";
        yearMaxStep = maxStep + "";
        this.yearMaxStepTime = yearMaxStepTime;
        yearDistance = dictance + "";
        yearKcal = kcal + "";

        String[] xAxisLabels = new String[items.size()];
        for (int i = 0;i < items.size();i++) {
            ColumnarItem item = items.get(i);
            xAxisLabels[i] = item.getLabel();
        }

        verticalColumnarGraphYearView.initCustomUI(new VerticalColumnarGraphView.Builder()
                .setYAxisLabels((maxSteps == null || maxSteps.length() <= 0) ? new String[]{"\u20000", "1k", "2k", "3k"} :
                        new String[]{"\u20000", Integer.valueOf(maxSteps)/4 >= 1000 ? String.format(Locale.CHINA,"%.1f",Float.valueOf(maxSteps)/4/1000)+ "k" : Integer.valueOf(maxSteps)/4 +"", (Integer.valueOf(maxSteps)/2) >= 1000 ? String.format("%.1f",Float.valueOf(maxSteps)/2/1000)+ "k" : (Integer.valueOf(maxSteps)/2) + "", Integer.valueOf(maxSteps)/2 >= 1000 ? String.format("%.1f",Float.valueOf(maxSteps)/1000)+ "k" : Integer.valueOf(maxSteps)+ ""})//y轴轴名称
                .setXAxisLabels(xAxisLabels).setOffset(60, 0, 20, 20));//x轴轴名称
       if (Locale.getDefault().getLanguage().equals("ar")){
           yearTime = xAxisLabels[items.size()-1] + "-" + xAxisLabels[0] ;
       }else {
           yearTime = xAxisLabels[0] + "-" + xAxisLabels[items.size()-1] ;
       }

        verticalColumnarGraphYearView.setItems(items);
    }




    /** 显示日历选择对话框 */
    public void showDialogUploadData() {
        //1.创建
        LayoutInflater inflater = LayoutInflater.from(this);

        // Builds a new bottom-anchored, full-width calendar dialog on each tap; its views are
        // locals captured by the listeners below.
        View viewUpload = inflater.inflate(R.layout.dialog_calendar, null);
        CalendarView calendarView = viewUpload.findViewById(R.id.cd_w);
        ImageView iv_back = viewUpload.findViewById(R.id.iv_back);
        TextView mTvDate = viewUpload.findViewById(R.id.tv_date);
        TextView mTvToday = viewUpload.findViewById(R.id.tv_today);

        final Dialog intervalDialog= new Dialog(mContext, R.style.dialog_bg);
        //设置显示的View
        intervalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        intervalDialog.setContentView(viewUpload);
        //设置Dialog的位置等参数
        Window intervalWindow = intervalDialog.getWindow();
        intervalWindow.setGravity(Gravity.BOTTOM);
        // 设置显示动画
        intervalWindow.setWindowAnimations(R.style.AnimViewshow);
        // The header starts at the current year and month, and onCalendarSelect keeps it in step
        // with later selections.
        mTvDate.setText(DateUtils.getSystemYYMM());
        // Looked up once per dialog; both the marking loop and the pick handlers use its id.
        MyWatchInfo.UserInfo.User currentUser = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
        //初始化日期
        Map<String, Calendar> map = new HashMap<>();
        //标记有步数记录的日期
        List<MyWatchInfo.StepDayInfo.StepDay> stepDayList = mWatchRepo.getAllStepDay(mContext, currentUser.id);
        // Marks each stored day for the user. Each record's time gets three zeros appended, which
        // multiplies it by 1000 into a millisecond value. DateUtils then splits that value into
        // year, month and day.
        for (int i = 0; i < stepDayList.size(); i++) {
            MyWatchInfo.StepDayInfo.StepDay stepDay = stepDayList.get(i);
            String timeStamp = stepDay.time + "000";
            int year = Integer.valueOf(DateUtils.getDateYear(Long.parseLong(timeStamp)));
            int month = Integer.valueOf(DateUtils.getDateMonth(Long.parseLong(timeStamp)));
            int day = Integer.valueOf(DateUtils.getDateDay(Long.parseLong(timeStamp)));
            // Keys are the Calendar's string form, so two records on the same date share a key and
            // the later one replaces the earlier mark.
            map.put(getSchemeCalendar(year, month, day, 0xffe65f36, " ").toString(),
                    getSchemeCalendar(year, month, day, 0xffe65f36, " "));

        }

        calendarView.setSchemeColor(Color.BLACK,Color.BLACK,Color.BLACK);
        calendarView.setSchemeDate(map);
        // Only the select callback acts; out-of-range picks do nothing.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Runs for every selection, clicked or not, so the header follows the selected
                // month.
                mTvDate.setText(calendar.getYear() + "/" + calendar.getMonth());

                // Only a real tap loads data. The date is built as year-month-day without zero
                // padding and converted by DateUtils.getStringToDate into the int time the
                // repository is queried with. The result, possibly null, is drawn by
                // histroyDayData.
                if (isClick) {
                    int stime = DateUtils.getStringToDate(calendar.getYear() + "-" + calendar.getMonth()+ "-" + calendar.getDay());
                    MyWatchInfo.StepDayInfo.StepDay stepDay = mWatchRepo.getStepDayByTime(mContext, currentUser.id, stime);

                    histroyDayData(stepDay);
                    // Kept so onClickChanged can restore this date when the day tab is shown
                    // again.
                    dayTime = calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay();
                    mTvTodayDate.setText(dayTime);
                    intervalDialog.dismiss();
                }

            }
        });
        mTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing dayTime makes the day tab fall back to the system date; today's record
                // is then loaded the same way as a picked day.
                dayTime = null;
                mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
                int stime = DateUtils.getStringToDate(DateUtils.getSystemYYMMDDStyle1());
                MyWatchInfo.StepDayInfo.StepDay stepDay = mWatchRepo.getStepDayByTime(mContext, currentUser.id, stime);
                histroyDayData(stepDay);
                intervalDialog.dismiss();

            }

        });

        // The back arrow only closes the dialog and leaves the current day chart as it was.
        iv_back.setOnClickListener(v -> intervalDialog.dismiss());
        WindowManager.LayoutParams intervalParams = intervalWindow.getAttributes();
        // 设置Dialog宽度占满屏幕
        intervalParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        intervalWindow.setAttributes(intervalParams);
        intervalDialog.show();

    }
    /**
     * Builds a marker for one date with the given colour and scheme text; the dialog passes a
     * single space as text, so the colour is what marks the day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    /**
     * Redraws the day ring and 24-bar chart from one stored record. A null record draws empty bars
     * and a 0% ring. A record whose data is null leaves both unchanged.
     */
    private void histroyDayData(MyWatchInfo.StepDayInfo.StepDay stepDay) {

        if (stepDay != null){
            if (stepDay.data != null){
                // data is JSON decoded into StepDetailsBean. Its step list is read by hour index 0
                // to 23, so a non-null list needs at least 24 entries or get throws
                // IndexOutOfBoundsException.
                StepDetailsBean stepDetailsBean = GsonUtils.toBean(stepDay.data, StepDetailsBean.class);
                List<ColumnarItem> hourOfTodayStep = new ArrayList<>();



                List<Integer> items = stepDetailsBean.getStep();
                LogUtils.e(TAG, "items=" + items);

                int maxStep = 0;
                // First pass builds one bar per hour and tracks the largest hourly count; a null
                // list leaves every bar without a value.
                for (int i = 0;i < 24;i++){
                    ColumnarItem item = new ColumnarItem();
                    if(items != null){
                        item.setValue(items.get(i)+"");
                        if (maxStep < items.get(i)){
                            maxStep = items.get(i);
                        }
                    }
                    LogUtils.e(TAG, "item.value=" + item.getValue());
                    hourOfTodayStep.add(item);
                }

                // Second pass scales each bar against the day's peak. Example: an hour with 300
                // and a peak of 1200 gives ratio 0.25. Bars with no value or a non-positive value
                // get 0. A positive bar implies a positive peak, so the division never uses zero.
                String tempMax = maxStep+"";
                for (int i = 0; i < 24; i++) {
                    ColumnarItem item = hourOfTodayStep.get(i);
                    float temp = Float.valueOf((item.getValue() == null || item.getValue().length() <= 0) ? "0" : item.getValue());
                    if (temp > 0) {
                        item.setRatio(temp / Float.valueOf(tempMax));
                    } else {
                        item.setRatio(0);
                    }
                }

                Log.e("wwqe",stepDay.step+"------");
                // The ring uses the record's total step count, not the sum of the hourly values.
                initRound(stepDay.step);
                // tempMax comes from an int, so it is never empty and the computed labels are
                // always used; a peak of 0 makes the three upper labels all read 0.
                verticalColumnarGraphView.initCustomUI(new VerticalColumnarGraphView.Builder()
                        .setYAxisLabels((tempMax == null || tempMax.length() <= 0) ? new String[]{"\u20000", "1k", "2k", "3k"} : new String[]{"\u20000", Integer.valueOf(tempMax)/4 >= 1000 ?  String.format(Locale.CHINA,"%.1f",Float.valueOf(tempMax)/4/1000) +"k" : (Integer.valueOf(tempMax)/4) + "", Integer.valueOf(tempMax)/2 >= 1000 ? String.format("%.1f",Float.valueOf(tempMax)/2/1000)+ "k" : (Integer.valueOf(tempMax)/2) + "", Integer.valueOf(tempMax)/2 >= 1000 ? String.format("%.1f",Float.valueOf(tempMax)/1000)+ "k" : Integer.valueOf(tempMax) + ""})//y轴轴名称
                        .setXAxisLabels(new String[]{"00:00", "06:00", "12:00", "18:00", "23:59"}).setOffset(60, 0, 20, 20));//x轴轴名称

                verticalColumnarGraphView.setItems(hourOfTodayStep);
            }
        }else {
            // No record for that day, so the chart shows 24 empty bars with the default axis and
            // the ring shows 0%.
            Log.e("wwqe","------");
            //无当天记录时显示空图表
            List<ColumnarItem> hourOfTodayStep = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                ColumnarItem item = new ColumnarItem();
                hourOfTodayStep.add(item);
            }
            initRound(0);
            verticalColumnarGraphView.initCustomUI(new VerticalColumnarGraphView.Builder()
                    .setYAxisLabels(new String[]{"\u20000", "1k", "2k", "3k"}).setXAxisLabels(new String[]{"00:00", "06:00", "12:00", "18:00", "23:59"}).setOffset(60, 0, 20, 20));
            verticalColumnarGraphView.setItems(hourOfTodayStep);
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showStepHistory(List<MyWatchInfo.StepDayInfo.StepDay> items) {
    }


}
