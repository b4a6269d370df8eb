/*
 * Shows a calorie screen with day, week, month and year tabs, each backed by its own
 * VerticalColumnarGraphView. onCreate binds the views and starts a CaloriePresenter with this
 * activity as its CalorieContract.View. dayInit draws the day chart, while weekInit, monthInit and
 * yearInit draw their charts and cache summary strings and a date range in fields. Tab clicks go
 * through onClickChanged, which copies the cached strings for that period into one shared set of
 * summary views and calls buttonClick to swap layouts, colors and charts. On the day tab a
 * calendar dialog marks each stored step day; picking a date reloads the day chart from the
 * repository through histroyDayData and remembers the date in mDayTime.
 */
package com.evnenex.iot.fit.myapp.home.datapage.calorie;

import android.app.Dialog;
import android.content.Context;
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
 * Every callback here writes straight to widgets, so Android requires it to run on the main
 * thread.
 */
public class CalorieActivity extends AppCompatActivity implements CalorieContract.View {

    private static final String TAG = "CalorieActivity";
    
    private RelativeLayout mLlBack, mRlDay, mRlWeek, mRlMonth, mRlYear;
    private TextView mTvTitle, mTvTodayDate, mTvDay, mTvWeek, mTvMonth, mTvYear ;
    private ImageView mIvTitleRight;
    /**
     * Underline bars under the four tabs; only the bar of the selected tab is left visible.
     */
    private View mTitleView1, mTitleView2, mTitleView3, mTitleView4;
    
    private ConstraintLayout mCsBackground;
    /**
     * mLlDayShow and mLlDayHint are visible only on the day tab, and mLlWeekMonthYearShow only on
     * the other three; buttonClick switches them.
     */
    private LinearLayout mLlDayShow, mLlWeekMonthYearShow, mLlDayHint;
    
    //计划步数和步数完成百分比
    private TextView mTvStepStrage, mTvStepPercentage;
    //计划进度
    private ProgressBar mPbStep;
    
    //Step的曲线图
    private VerticalColumnarGraphView verticalColumnarGraphView, verticalColumnarGraphWeekView, verticalColumnarGraphMonthView, verticalColumnarGraphYearView;
    
    //平均步数、最大步数、最大步数日期、总距离、消耗卡路里
    private TextView mTvStep, mTvMaxStep, mTvMaxStepDate, mTvDistance, mTvKcal;

    //        用于进行判断当前选择的是日、周、月、年
    private int mCurrentSelect = TYPE_DAY; //0 表示 日统计 1 表示 周统计 2 表示 月统计 3 表示 年统计
    private static final int TYPE_DAY = 0, TYPE_WEEK=1, TYPE_MONTH=2, TYPE_YEAR=3;
    
    //分别初始化 消耗卡路里
    
    private String avgWeekStep, weekMaxStep, weekMaxDate, weekDistance, weekKcal;
    /**
     * Like the week strings above, these month and year strings are filled by monthInit and
     * yearInit and reach the screen only when onClickChanged copies them into the shared summary
     * views.
     */
    private String avgMonthStep, monthMaxStep, monthMaxDate, monthDistance, monthKcal;
    private String avgYearStep, YearMaxStep, YearMaxDate, YearDistance, YearKcal;
    
    /**
     * Date range labels built by weekInit, monthInit and yearInit from the first and last X-axis
     * label, shown in mTvTodayDate when that tab is selected.
     */
    private String mWeekTime, mMonthTime, mYearTime;
    
    /**
     * Date last picked in the calendar for the day chart, or null when the day chart shows today.
     */
    private String mDayTime;
    
    /**
     * Repository singleton that the calendar dialog uses for the list of stored days and for
     * single-day lookups.
     */
    private MyWatchRepository mWatchRepo;

    private Context mContext;
    
    /**
     * Presenter that receives this activity as its view.
     */
    private CaloriePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, because each findViewById there reads from the
        // inflated activity_step layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        mContext = CalorieActivity.this;
        initView();
        // Listeners are attached last, once initView has assigned every field they use.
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

        mLlDayShow = (LinearLayout) findViewById(R.id.ll_day_show);
        mTvStepStrage = (TextView) findViewById(R.id.tv_step_strage);
        mTvStepPercentage = (TextView) findViewById(R.id.tv_step_percentage);
        mPbStep = (ProgressBar) findViewById(R.id.pb_step);

        mLlDayHint = (LinearLayout) findViewById(R.id.ll_day_hint);
        
        mLlWeekMonthYearShow = (LinearLayout) findViewById(R.id.ll_week_month_year_show);
        mTvStep = (TextView) findViewById(R.id.tv_step);
        mTvMaxStepDate = (TextView) findViewById(R.id.tv_max_step_date);
        mTvMaxStep = (TextView) findViewById(R.id.tv_max_step);
        mTvDistance = (TextView) findViewById(R.id.tv_distance);
        mTvKcal = (TextView) findViewById(R.id.tv_kcal);

        verticalColumnarGraphView = (VerticalColumnarGraphView) findViewById(R.id.vertical_columnar_graph);
        verticalColumnarGraphWeekView = (VerticalColumnarGraphView) findViewById(R.id.vertical_columnar_graph_week);
        verticalColumnarGraphMonthView = (VerticalColumnarGraphView) findViewById(R.id.vertical_columnar_graph_month);
        verticalColumnarGraphYearView = (VerticalColumnarGraphView) findViewById(R.id.vertical_columnar_graph_year);

        mTvTitle.setText( getResources().getString(R.string.consumption_title));
        mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
        mCsBackground = (ConstraintLayout) findViewById(R.id.cs_background);
        // The screen reuses the step layout, so the calorie header background and title are set
        // here in code.
        mCsBackground.setBackground(getResources().getDrawable(R.drawable.kcal_head_bg));
        // Colors the day tab as selected, matching the initial mCurrentSelect of TYPE_DAY.
        mTvDay.setTextColor(getResources().getColor(R.color.step_color));

        // All four bars get the same color; buttonClick later decides which one is visible.
        mTitleView1.setBackground(getResources().getDrawable(R.color.step_color));
        mTitleView2.setBackground(getResources().getDrawable(R.color.step_color));
        mTitleView3.setBackground(getResources().getDrawable(R.color.step_color));
        mTitleView4.setBackground(getResources().getDrawable(R.color.step_color));
        
        // The max-value date view stays hidden, so the *MaxDate strings that onClickChanged copies
        // into it are not seen.
        mTvMaxStepDate.setVisibility(View.GONE);
        
        mWatchRepo = WatchRepository.getInstance();

        // The plan text is formatted once with the target step count from the device preferences.
        mTvStepStrage.setText(getResources().getString(
                R.string.plan_step_count, MyApplication.getSpDeviceTools().get_target_step()));
        
        // The presenter is created only after every view field and mWatchRepo is set, so any view
        // callback it makes can use them.
        mPresenter = new CaloriePresenter(mContext, this);
        mPresenter.start();
    }

    /**
     * Fills the ring with the share of the target reached: 4000 steps against a target of 8000
     * gives 50 and "50%"; 12000 against 8000 gives 150, which is clamped to 100 and "100%".
     */
    private void initRound(int step){
        mPbStep.setProgress(0);
        mPbStep.setMax(100);
        // Zero or negative steps skip the division and show an empty ring.
        if (step > 0) {
            int targetStep = MyApplication.getSpDeviceTools().get_target_step();
            float percentStep = (Float.valueOf(step) / (float) targetStep) * 100;
            int progress = (int) percentStep;
            // The bar and the text clamp the same truncated percentage, so they always agree.
            mPbStep.setProgress(progress > 100 ? 100 : progress);
            mTvStepPercentage.setText(progress > 100 ? "100%" : progress + "%");

        } else {
            mPbStep.setProgress(0);
            mTvStepPercentage.setText("0%");
        }
    }


    private void initListener() {
        
        //finish()的作用是关闭当前的activity页面
        mLlBack.setOnClickListener(view -> finish());

        // Each tab stores its type in mCurrentSelect before redrawing.
        mRlDay.setOnClickListener(view -> {
            mCurrentSelect = TYPE_DAY;
            onClickChanged(TYPE_DAY);
        });

        mRlWeek.setOnClickListener(view -> {
            mCurrentSelect = TYPE_WEEK;
            onClickChanged(TYPE_WEEK);
        });

        mRlMonth.setOnClickListener(view -> {
            mCurrentSelect = TYPE_MONTH;
            onClickChanged(TYPE_MONTH);
        });

        mRlYear.setOnClickListener(view -> {
            mCurrentSelect = TYPE_YEAR;
            onClickChanged(TYPE_YEAR);
        });

        // The calendar icon is visible only on the day tab (buttonClick type 1), so the dialog can
        // be opened only there.
        mIvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogUploadData();
            }
        });
    }

    /**
     * Switches the screen to one tab: type 1 means the day layout and any other value the
     * week/month/year layout, a code separate from the TYPE_ constants. The highlighted chart,
     * text and bar are shown or colored as selected, and the "normal" arguments are hidden or
     * greyed.
     */
    private void buttonClick(int type, VerticalColumnarGraphView normalData1VerticalColumnarGraphView,
                             VerticalColumnarGraphView normalData2VerticalColumnarGraphView,
                             VerticalColumnarGraphView highlightVerticalColumnarGraphView,
                             TextView highlightTextView, TextView normalText1View, TextView normalText2View,
                             TextView normalText3View, View highlightView, View normalView1,
                             View normalView2, View normalView3) {
        // Only the day layout shows the calendar icon, the progress block and the day hint.
        if (type == 1) {
            mIvTitleRight.setVisibility(View.VISIBLE);
            mLlDayShow.setVisibility(View.VISIBLE);
            mLlDayHint.setVisibility(View.VISIBLE);
            mLlWeekMonthYearShow.setVisibility(View.GONE);
        }
        else {
            mIvTitleRight.setVisibility(View.GONE);
            mLlDayShow.setVisibility(View.GONE);
            mLlDayHint.setVisibility(View.GONE);
            mLlWeekMonthYearShow.setVisibility(View.VISIBLE);
        }
        // Only two of the three other charts are passed in and hidden here, so each caller hides
        // the fourth chart itself.
        normalData1VerticalColumnarGraphView.setVisibility(View.GONE);
        normalData2VerticalColumnarGraphView.setVisibility(View.GONE);
        highlightVerticalColumnarGraphView.setVisibility(View.VISIBLE);
        
        
        highlightTextView.setTextColor(getResources().getColor(R.color.step_color));
        normalText1View.setTextColor(getResources().getColor(R.color.sleep_text_color));
        normalText2View.setTextColor(getResources().getColor(R.color.sleep_text_color));
        normalText3View.setTextColor(getResources().getColor(R.color.sleep_text_color));
        highlightView.setVisibility(View.VISIBLE);
        normalView1.setVisibility(View.GONE);
        normalView2.setVisibility(View.GONE);
        normalView3.setVisibility(View.GONE);
    }


    /**
     * Applies a tab: copies that period's cached strings into the shared summary views and date
     * line, hides the one chart buttonClick is not given, then calls buttonClick.
     */
    private void onClickChanged(int type) {
        switch (type) {
            case TYPE_DAY:
                // The day tab shows the day last picked in the calendar, or today if none was.
                mTvTodayDate.setText(mDayTime != null ? mDayTime : DateUtils.getSystemYYMMDD());
                // buttonClick hides the week and month charts here, so the year chart must be
                // hidden explicitly.
                verticalColumnarGraphYearView.setVisibility(View.GONE);
                
                buttonClick(1, verticalColumnarGraphWeekView, verticalColumnarGraphMonthView, verticalColumnarGraphView, mTvDay,
                        mTvWeek, mTvMonth, mTvYear, mTitleView1, mTitleView2, mTitleView3, mTitleView4);
                break;
            case TYPE_WEEK:
                // These fields stay null until weekInit has run, and a TextView shows null as
                // empty text, so clicking the tab earlier leaves the summary blank.
                mTvMaxStep.setText(weekMaxStep);
                mTvMaxStepDate.setText(weekMaxDate);
                // avgWeekStep holds the totalvalue that weekInit received.
                mTvStep.setText(avgWeekStep);
                mTvDistance.setText(weekDistance);
                mTvKcal.setText(weekKcal);
                // Shows the range built in weekInit, in the form "first label-last label".
                mTvTodayDate.setText(mWeekTime);
                verticalColumnarGraphYearView.setVisibility(View.GONE);
                
                buttonClick(2, verticalColumnarGraphView, verticalColumnarGraphMonthView, verticalColumnarGraphWeekView, mTvWeek,
                        mTvDay, mTvMonth, mTvYear, mTitleView2, mTitleView1, mTitleView3, mTitleView4);
                break;
            case TYPE_MONTH:
                mTvMaxStep.setText(monthMaxStep);
                mTvMaxStepDate.setText(monthMaxDate);
                mTvStep.setText(avgMonthStep);
                mTvDistance.setText(monthDistance);
                mTvKcal.setText(monthKcal);
                mTvTodayDate.setText(mMonthTime);
                verticalColumnarGraphYearView.setVisibility(View.GONE);
                
                buttonClick(2, verticalColumnarGraphView, verticalColumnarGraphWeekView, verticalColumnarGraphMonthView, mTvMonth,
                        mTvWeek, mTvDay, mTvYear, mTitleView3, mTitleView1, mTitleView2, mTitleView4);
                break;
            case TYPE_YEAR:
                mTvMaxStep.setText(YearMaxStep);
                mTvMaxStepDate.setText(YearMaxDate);
                mTvStep.setText(avgYearStep);
                mTvDistance.setText(YearDistance);
                mTvKcal.setText(YearKcal);
                mTvTodayDate.setText(mYearTime);
                // For the year tab the month chart is the one not passed to buttonClick, so it is
                // hidden here instead of the year chart.
                verticalColumnarGraphMonthView.setVisibility(View.GONE);
                buttonClick(2, verticalColumnarGraphView, verticalColumnarGraphWeekView, verticalColumnarGraphYearView, mTvYear,
                        mTvWeek, mTvDay, mTvMonth, mTitleView4, mTitleView1, mTitleView2, mTitleView3);
                break;
        }
    }
    
    

    /**
     * Draws the day chart from hourly items, scaling the Y axis to avgStep; maxStep is not read.
     */
    @Override
    public void dayInit(List<ColumnarItem> items, String avgStep, String maxStep) {
        
        LogUtils.e(TAG,"hourOfTodayStep="+ Arrays.toString(items.toArray()));

        int avg = 0;
        // avgStep is parsed as a float and truncated, so "1234.7" gives 1234; text that is not a
        // number throws NumberFormatException.
        if (avgStep != null && avgStep.length() > 0) {
            avg = (int)Float.valueOf(avgStep).floatValue();
        }

        String[] yAxisLabels;
        // Labels are 0, a quarter, a half and the whole of avg, in k form at 1000 or more: avg
        // 6000 gives "1.5k", "3.0k", "6.0k". The top label tests avg/2, so avg 1500 gives "375",
        // "750", "1500". Only the first label formats with Locale.CHINA; the others use the
        // default locale.
        if (avgStep != null && avgStep.length() > 0) {
            yAxisLabels = new String[]{"\u2000" + 0,
                    (avg / 4) >= 1000 ? String.format(Locale.CHINA, "%.1f", avg / 4 / 1000f) + "k" : (avg / 4) + "",
                    (avg / 2) >= 1000 ? String.format("%.1f", avg / 2 / 1000f) + "k" : "" + (avg / 2) + "",
                    (avg / 2) >= 1000 ? String.format("%.1f", avg / 1000f) + "k" : "" + (avg)
            };
        } else {
            // With no average, a fixed small scale is used.
            yAxisLabels = new String[]{"\u2000" + 0, "50", "100", "200"};
        }
        
        // The chart is rebuilt with fixed quarter-day X marks before items are set, so new items
        // are drawn against these labels.
        verticalColumnarGraphView
                .initCustomUI(new VerticalColumnarGraphView.Builder().setYAxisLabels(yAxisLabels
                        //开始初始化界面，先画Y轴的属性上去
                ).setXAxisLabels(new String[]{"00:00", "06:00", "12:00", "18:00","23:59"}).setOffset(60, 0, 20, 20).setKcal(true));
        
        verticalColumnarGraphView.setItems(items);
    }
    
    /**
     * Left empty; the calorie screen shows no loading state.
     */
    @Override
    public void dismissLoading() {
        // 空项
    }

    /**
     * Left empty; history is loaded by the calendar dialog, not through this callback.
     */
    @Override
    public void showStepHistory(List<MyWatchInfo.StepDayInfo.StepDay> getStepDayList) {
        // 空项
        
    }


    /**
     * Caches week totals for onClickChanged, builds X labels from the item labels, scales the Y
     * axis to maxStep and stores the week's date range.
     */
    @Override
    public void weekInit(List<ColumnarItem> items, String avgStep, String maxStep, int maxvalue, String charttime, int totalvalue, int totalkm, int totalkcal) {

        // These strings are shown only when the week tab is next clicked; being on the week tab
        // when this runs does not refresh the summary views.
        avgWeekStep = "" +totalvalue;
        weekMaxStep = "" + maxvalue;
        weekMaxDate = charttime;
        weekDistance = "" + totalkm;
        weekKcal = "" + totalkcal;

        // One X label per item, in item order.
        String[] temp = new String[items.size()];
        
        for (int i = 0; i < items.size(); i++) {
            temp[i] = items.get(i).getLabel();
        }

        String[] yAxisLabels;
        if (maxStep != null && maxStep.length() > 0) {
            // maxStep must be an integer string, since Integer.valueOf throws on "1500.5". maxStep
            // "6000" gives 0, "1.5k", "3.0k", "6.0k", with the same top-label rule as dayInit.
            yAxisLabels = new String[]{"\u2000" + 0,
                    (Integer.valueOf(maxStep) / 4) >= 1000 ?
                            String.format(Locale.CHINA, "%.1f", (Float.valueOf(maxStep) / 4 / 1000)) + "k" : (Integer.valueOf(maxStep) / 4) + "",
                    (Integer.valueOf(maxStep) / 2) >= 1000 ? String.format("%.1f", (Float.valueOf(maxStep) / 2 / 1000)) + "k" : "" + (Integer.valueOf(maxStep) / 2) + "",
                    (Integer.valueOf(maxStep) / 2) >= 1000 ? String.format("%.1f", (Float.valueOf(maxStep) / 1000)) + "k" : "" + Integer.valueOf(maxStep) + ""
            };
        } else {
            // With no maximum the scale falls back to 1k, 2k and 3k.
            yAxisLabels = new String[]{"\u2000" + 0, "1k", "2k", "3k"};
        }
        
        verticalColumnarGraphWeekView
                .initCustomUI(new VerticalColumnarGraphView.Builder().setYAxisLabels(yAxisLabels
                        //开始初始化界面，先画Y轴的属性上去
                ).setXAxisLabels(temp).setOffset(60, 0, 20, 20).setKcal(true));
        // In Arabic the range is written last-to-first to suit right-to-left text. items must hold
        // at least one entry, or indexing size - 1 throws.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            mWeekTime = temp[items.size() - 1] + "-" + temp[0];
        } else {
            mWeekTime = temp[0] + "-" + temp[items.size() - 1];
        }
        
        verticalColumnarGraphWeekView.setItems(items);
    }

    /**
     * Same steps as weekInit, writing the month fields, the month chart and mMonthTime.
     */
    @Override
    public void monthInit(List<ColumnarItem> items, String avgStep, String maxStep, int maxvalue, String charttime, int totalvalue, int totalkm, int totalkcal) {
        avgMonthStep = "" +totalvalue;
        monthMaxStep = "" + maxvalue;
        monthMaxDate = charttime;
        monthDistance = "" + totalkm;
        monthKcal = "" + totalkcal;

        String[] temp = new String[items.size()];

        for (int i = 0; i < items.size(); i++) {
            temp[i] = items.get(i).getLabel();
        }

        String[] yAxisLabels;
        if (maxStep != null && maxStep.length() > 0) {
            yAxisLabels = new String[]{"\u2000" + 0,
                    (Integer.valueOf(maxStep) / 4) >= 1000 ?
                            String.format(Locale.CHINA, "%.1f", (Float.valueOf(maxStep) / 4 / 1000)) + "k" : (Integer.valueOf(maxStep) / 4) + "",
                    (Integer.valueOf(maxStep) / 2) >= 1000 ? String.format("%.1f", (Float.valueOf(maxStep) / 2 / 1000)) + "k" : "" + (Integer.valueOf(maxStep) / 2) + "",
                    (Integer.valueOf(maxStep) / 2) >= 1000 ? String.format("%.1f", (Float.valueOf(maxStep) / 1000)) + "k" : "" + Integer.valueOf(maxStep) + ""
            };
        } else {
            yAxisLabels = new String[]{"\u2000" + 0, "1k", "2k", "3k"};
        }

        verticalColumnarGraphMonthView
                .initCustomUI(new VerticalColumnarGraphView.Builder().setYAxisLabels(yAxisLabels
                        //开始初始化界面，先画Y轴的属性上去
                ).setXAxisLabels(temp).setOffset(60, 0, 20, 20).setKcal(true));
        // Same range rule as the week: reversed for Arabic, and items must not be empty.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            mMonthTime = temp[items.size() - 1] + "-" + temp[0];
        } else {
            mMonthTime = temp[0] + "-" + temp[items.size() - 1];
        }

        verticalColumnarGraphMonthView.setItems(items);
    }

    /**
     * Same steps as weekInit, writing the year fields, the year chart and mYearTime.
     */
    @Override
    public void yearInit(List<ColumnarItem> items, String avgStep, String maxStep, int maxvalue, String charttime, int totalvalue, int totalkm, int totalkcal) {
        avgYearStep = "" +totalvalue;
        YearMaxStep = "" + maxvalue;
        YearMaxDate = charttime;
        YearDistance = "" + totalkm;
        YearKcal = "" + totalkcal;
        
        String[] temp = new String[items.size()];

        for (int i = 0; i < items.size(); i++) {
            temp[i] = items.get(i).getLabel();
        }

        String[] yAxisLabels;
        if (maxStep != null && maxStep.length() > 0) {
            yAxisLabels = new String[]{"\u2000" + 0,
                    (Integer.valueOf(maxStep) / 4) >= 1000 ?
                            String.format(Locale.CHINA, "%.1f", (Float.valueOf(maxStep) / 4 / 1000)) + "k" : (Integer.valueOf(maxStep) / 4) + "",
                    (Integer.valueOf(maxStep) / 2) >= 1000 ? String.format("%.1f", (Float.valueOf(maxStep) / 2 / 1000)) + "k" : "" + (Integer.valueOf(maxStep) / 2) + "",
                    (Integer.valueOf(maxStep) / 2) >= 1000 ? String.format("%.1f", (Float.valueOf(maxStep) / 1000)) + "k" : "" + Integer.valueOf(maxStep) + ""
            };
        } else {
            yAxisLabels = new String[]{"\u2000" + 0, "1k", "2k", "3k"};
        }

        verticalColumnarGraphYearView
                .initCustomUI(new VerticalColumnarGraphView.Builder().setYAxisLabels(yAxisLabels
                        //开始初始化界面，先画Y轴的属性上去
                ).setXAxisLabels(temp).setOffset(60, 0, 20, 20).setKcal(true));
        // Same range rule as the week: reversed for Arabic, and items must not be empty.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            mYearTime = temp[items.size() - 1] + "-" + temp[0];
        } else {
            mYearTime = temp[0] + "-" + temp[items.size() - 1];
        }

        verticalColumnarGraphYearView.setItems(items);
    }
    
    //弹出日历，选择日期后显示当天的历史数据
    public void showDialogUploadData() {
        // Builds a full-width bottom dialog with a calendar. Each stored step day of the current
        // user is marked, a click on a date reloads the day chart for it, and "today" returns the
        // chart to the current day.
        View view = LayoutInflater.from(this).
                inflate(R.layout.dialog_calendar, null);
        CalendarView mCalendarView = view.findViewById(R.id.cd_w);
        ImageView mIvBack = view.findViewById(R.id.iv_back);
        TextView mTvDate = view.findViewById(R.id.tv_date);
        TextView mTvToday = view.findViewById(R.id.tv_today);

        // A title-less dialog in the dialog_bg style, shown at the bottom with the AnimViewshow
        // animation.
        final Dialog intervalDialog = new Dialog(mContext, R.style.dialog_bg);
        intervalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        intervalDialog.setContentView(view);
        final Window window = intervalDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);

        // The header starts at the current year and month and follows the calendar's selection
        // afterwards.
        mTvDate.setText( DateUtils.getSystemYYMM());

        List<MyWatchInfo.StepDayInfo.StepDay> stepInfoList;

        // The user is looked up by the stored user id; userInfo.id keys both the all-days query
        // and each single-day lookup below.
        MyWatchInfo.UserInfo.User userInfo = WatchRepository.getInstance().
                getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());

        Map<String, Calendar> map = new HashMap<>();
        int year, month, day;

        // Every stored step day of this user; each one becomes a marked date.
        stepInfoList = mWatchRepo.getAllStepDay(mContext, userInfo.id);

        int stepInfoListSize = stepInfoList.size();

        for (int i = 0; i < stepInfoListSize; i++) {
            // The stored time is in seconds; appending "000" multiplies it by 1000 to give the
            // milliseconds that the DateUtils getters take.
            String time = String.valueOf(stepInfoList.get(i).time);
            time = time + "000";

            year = Integer.valueOf(DateUtils.getDateYear(Long.parseLong(time)));
            month = Integer.valueOf(DateUtils.getDateMonth(Long.parseLong(time)));
            day = Integer.valueOf(DateUtils.getDateDay(Long.parseLong(time)));

            // The library's scheme map is keyed by Calendar.toString(), so two Calendars with the
            // same fields are built, one for the key and one for the value.
            map.put(getSchemeCalendar(year, month, day, -1679562, " ").toString(),
                    getSchemeCalendar(year, month, day, -1679562, " "));
        }


        // Scheme text, month-view and other-month colors are all set to opaque black.
        mCalendarView.setSchemeColor(0xFF000000, 0xFF000000, 0xFF000000);
        mCalendarView.setSchemeDate(map);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The header follows every selection, including ones not made by a click, such as
                // the calendar's own initial selection.
                mTvDate.setText(calendar.getYear() + "/" + calendar.getMonth());
                MyWatchInfo.StepDayInfo.StepDay stepDayByTime;
                if (isClick) {
                    // Builds an unpadded "year-month-day" string (month 3, day 7 gives "...-3-7");
                    // DateUtils.getStringToDate turns it into the int that getStepDayByTime looks
                    // up.
                    String dateStr = calendar.getYear() + "-" +
                            calendar.getMonth() + "-" + calendar.getDay();
                    int date = DateUtils.getStringToDate(dateStr);
                    stepDayByTime = mWatchRepo.getStepDayByTime(mContext, userInfo.id, date);

                    histroyDayData(stepDayByTime);
                    // The picked date is stored so that coming back to the day tab later still
                    // shows it rather than today.
                    mDayTime = calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay();
                    mTvTodayDate.setText(mDayTime);
                    intervalDialog.dismiss();

                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        mTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing mDayTime makes the day tab fall back to today's date again.
                mDayTime = null;
                mTvTodayDate.setText( DateUtils.getSystemYYMMDD());
                MyWatchInfo.StepDayInfo.StepDay stepDayByTime;
                // Today's date is taken in the getSystemYYMMDDStyle1 form to build the lookup key.
                String dateStr = DateUtils.getSystemYYMMDDStyle1();
                int date = DateUtils.getStringToDate(dateStr);
                stepDayByTime = mWatchRepo.getStepDayByTime(mContext, userInfo.id, date);

                histroyDayData(stepDayByTime);

                intervalDialog.dismiss();
            }
        });

        // The back arrow closes the dialog without changing the chart.
        mIvBack.setOnClickListener(view1 -> intervalDialog.dismiss());



        // The width is changed on a copy of the window attributes, which only takes effect once
        // setAttributes is called.
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值

        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度设置为充满屏幕

        window.setAttributes(p);     //设置生效



        // Shown last, after content, listeners and window size are set.
        intervalDialog.show();

    }

    /**
     * Builds a calendar mark for one date with the given scheme color and text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
    
    /**
     * Redraws the day chart and progress ring for one stored day. A null record draws an empty
     * 24-hour chart; a record whose data is null leaves the chart and ring unchanged.
     */
    private void histroyDayData(MyWatchInfo.StepDayInfo.StepDay stepDayByTime) {
        if (stepDayByTime != null) {
            if (stepDayByTime.data != null) {
                // data is JSON parsed into StepDetailsBean; getStep is read as one step count per
                // hour.
                StepDetailsBean data = GsonUtils.toBean(stepDayByTime.data, StepDetailsBean.class);

                List<ColumnarItem> items = new ArrayList<ColumnarItem>();

                ColumnarItem item;

                int maxvalue = 0;

                List<Integer> Stepinfos = data.getStep(); //白天里面是有24个时间段

                LogUtils.e(TAG,"items="+ Stepinfos);
                // Reads exactly 24 hours, so a non-null step list shorter than 24 throws
                // IndexOutOfBoundsException. A null list gives 24 items with no value, drawn at
                // ratio 0.
                int hourTime = 24;
                for (int i = 0; i < hourTime; i++) {
                    item = new ColumnarItem();
                    if (Stepinfos != null) {
                        item.setValue("" + Stepinfos.get(i)); //记住，这里面并没有什么时间
                        if (maxvalue < Stepinfos.get(i)) {
                            maxvalue = Stepinfos.get(i);
                        }
                    }
                    LogUtils.e(TAG,"item.value="+ item.getValue());
                    items.add(item);
                }

                String sMaxvalue = "" + maxvalue;

                ColumnarItem temp;
                // Each bar's ratio is its value divided by the busiest hour: 300 steps with a
                // maximum of 1200 gives 0.25. Empty or zero values get 0, which also covers a day
                // whose maximum is 0.
                for (int i = 0; i < hourTime; i++) {
                    temp = items.get(i);
                    float valueF = Float.valueOf(0);
                    if (temp.getValue() != null && temp.getValue().length() > 0) {
                        valueF = Float.valueOf(temp.getValue());
                    }
                    if (valueF > 0) {
                        temp.setRatio(valueF / Float.valueOf(sMaxvalue));
                    } else {
                        temp.setRatio(0);
                    }
                }
                // Scales the day's calories by the busiest hour's share of the day's steps:
                // maximum 1200, step 6000 and calories 300 give 0.2 * 300 = 60, so odkm is 60 and
                // the Y labels read 0, 15, 30, 60.
                float e1 = ((float) maxvalue/stepDayByTime.step) * stepDayByTime.calories;
                float v = Float.valueOf(e1);
                int odkm = (int) e1;
                Log.e("wwqe",stepDayByTime.step+"------");
                // The ring uses the day's total step against the target.
                initRound(stepDayByTime.step);
                
                // Same four-label scheme as dayInit, but built from odkm, the calorie value of the
                // busiest hour.
                verticalColumnarGraphView
                        .initCustomUI(new VerticalColumnarGraphView.Builder().setYAxisLabels(
                                new String[]{"\u2000" + 0,
                                        (odkm / 4) >= 1000 ? 
                                                String.format(Locale.CHINA, "%.1f", odkm / 4 / 1000f) + "k" : (odkm / 4) + "",
                                        (odkm / 2) >= 1000 ? String.format("%.1f", odkm / 2 / 1000f) + "k" : "" + odkm / 2 + "",
                                        (odkm / 2) >= 1000 ? String.format("%.1f", odkm / 1000f) + "k" : "" + odkm + ""
                                }
                        //开始初始化界面，先画Y轴的属性上去
                        ).setXAxisLabels(new String[]{"00:00", "06:00", "12:00", "18:00","23:59"}).setOffset(60, 0, 20, 20).setKcal(true));
    
                verticalColumnarGraphView.setItems(items);
            }
        } else {
            Log.e("wwqe","------");
            // With no record, 24 empty items are drawn at ratio 0 against a fixed 1k/2k/3k scale,
            // and the ring is reset to 0%.
            List<ColumnarItem> items = new ArrayList<ColumnarItem>();
            ColumnarItem item;
            for (int i = 0; i < 24; i++) {
                item = new ColumnarItem();
                items.add(item);
            }
            initRound(0);
            verticalColumnarGraphView
                    .initCustomUI(new VerticalColumnarGraphView.Builder().setYAxisLabels(
                            new String[]{"\u2000" + "0", "1k", "2k", "3k"}
                    ).setXAxisLabels(new String[]{"00:00", "06:00", "12:00", "18:00","23:59"}).setOffset(60, 0, 20, 20).setKcal(true));
            verticalColumnarGraphView.setItems(items);//在无数据的状态设置一次数据，
        }
    }
    
}
