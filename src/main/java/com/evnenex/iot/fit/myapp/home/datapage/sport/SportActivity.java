/*
 * Shows a sport-history screen with day, week, month and year tabs, each with its own bar chart
 * and its own summary rows. onCreate binds the views, picks the caption text and chart colours
 * from mType, and asks a HistoryPresenter to load data. The presenter reports back through the
 * dayInit, weekInit, monthInit, yearInit and showWatchSportHistory callbacks. The day callback
 * writes straight into the views, while the week, month and year callbacks draw their charts and
 * cache a date range, a total and a maximum as strings. A tab click copies those cached strings
 * into the shared header and summary views and swaps which chart and rows are visible, so a
 * range's callback must run before its tab can show text.
 */
package com.evnenex.iot.fit.myapp.home.datapage.sport;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.bean.DropBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.widgets.NoScrollListView;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.DensityUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 运动
 * @PackageName: com.evnenex.iot.fit.myapp.home.datapage.sport
 */
@SuppressLint("SimpleDateFormat")
public class SportActivity extends AppCompatActivity implements SportContract.HistoryView {

    /**
     * Range tab ids passed to onClickChanged and changeItem's callers; they are separate from
     * mType, which picks the sport kind rather than the time range.
     */
    private static final int TYPE_DAY = 0;
    private static final int TYPE_WEEK = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_YEAR = 3;

    /**
     * Sport kind code: initView fixes it to 1, so only that switch branch runs, and the same value
     * is handed to HistoryPresenter as its kind argument.
     */
    private int mType;

    /**
     * Tab the user chose last: it starts on the day tab and is written only by the four tab
     * listeners, each just before calling onClickChanged.
     */
    private int mCurrentSelect = TYPE_DAY;




    /**
     * Four tab rows, each paired with its label; buttonClick recolours the chosen label with the
     * highlight colour and the other three with the dim text colour.
     */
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

    /**
     * Marker views for the four tabs, all given the highlight colour in initView; buttonClick
     * shows only the one under the chosen tab.
     */
    private View mTitleView1;
    private View mTitleView2;
    private View mTitleView3;
    private View mTitleView4;


    private ConstraintLayout mCsBackground;


    /**
     * One chart per range; every changeItem call in this class makes exactly one of the four
     * visible and hides the rest.
     */
    private VerticalColumnarGraphView verticalColumnarGraphView;//运动数据
    private VerticalColumnarGraphView verticalColumnarGraphWeekView;
    private VerticalColumnarGraphView verticalColumnarGraphMonthView;
    private VerticalColumnarGraphView verticalColumnarGraphYearView;

    /**
     * Repository singleton that the calendar dialog uses for its oxygen lookups.
     */
    private MyWatchRepository mWatchRepo;


    private Context mContext;


    /**
     * Rows shown only on the day tab: duration, consumption and steps. changeItem toggles them as
     * a group.
     */
    private LinearLayout mLayoutSPortPlan;
    private TextView mTvTiming;
    private TextView mTvRunningTime;

    private LinearLayout mLayoutSportCosum;
    private TextView mTvSportComsu;

    private LinearLayout mLayoutSportStep;
    private TextView mTvStep;
    private TextView mTvSportStep;

    /**
     * Rows shown only on the week, month and year tabs: total and maximum, whose value views are
     * shared by all three tabs.
     */
    private LinearLayout mLayoutSportTotal;
    private TextView mTvTotal;
    private TextView mTvSportTotal;

    private LinearLayout mLayoutSPortMax;
    private TextView mTvMax;
    private TextView mTvSportMax;

    private NoScrollListView mListHistory;

    /**
     * Colour pair chosen from mType in initView and passed to every chart's setColor; both stay 0
     * if mType matches no case.
     */
    private int mStartColor = 0;
    private int mEndColor = 0;

    private HistoryPresenter mPresenter;

    /**
     * Date range strings built from the first and last chart label by the range callbacks; they
     * are null until the matching callback has run.
     */
    private String mWeekTime, mMonthTime, mYearTime;

    /**
     * Formatted total and maximum per range, read by onClickChanged when that range's tab is
     * chosen.
     */
    private String mWeekTotal, mMonthTotal, mYearTotal;
    private String mWeekMax, mMonthMax, mYearMax;

    /**
     * Localised sport name, used as the format argument of the duration and total captions.
     */
    private String mTypeString;

    private List<DropBean> mListMenu = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sport);

        // Set before initView because the dialog and repository calls later take mContext as their
        // context.
        mContext = this;

        // initView must run first, because initListener attaches listeners to the views it looks
        // up.
        initView();

        initListener();

    }


    /**
     * Binds every view, resolves the sport name and colours from mType, starts the presenter load,
     * and then paints the header in its default day-tab state.
     */
    private void initView() {
        // walking
        mType = 1;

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


        mCsBackground = findViewById(R.id.cs_background);


        mWatchRepo = WatchRepository.getInstance();


        verticalColumnarGraphView = findViewById(R.id.vertical_columnar_graph);
        verticalColumnarGraphWeekView = findViewById(R.id.vertical_columnar_graph_week);
        verticalColumnarGraphMonthView = findViewById(R.id.vertical_columnar_graph_month);
        verticalColumnarGraphYearView = findViewById(R.id.vertical_columnar_graph_year);



        mLayoutSPortPlan = findViewById(R.id.ll_sport_plan);
        mTvTiming = findViewById(R.id.tv_timing);
        mTvRunningTime = findViewById(R.id.tv_running_time);

        mLayoutSportCosum = findViewById(R.id.ll_sport_comsu);
        mTvSportComsu = findViewById(R.id.tv_sport_comsu);

        mLayoutSportStep = findViewById(R.id.ll_sport_step);
        mTvStep = findViewById(R.id.tv_step);
        mTvSportStep = findViewById(R.id.tv_sport_step);

        mLayoutSportTotal = findViewById(R.id.ll_sport_total);
        mTvTotal = findViewById(R.id.tv_total);
        mTvSportTotal = findViewById(R.id.tv_sport_total);

        mLayoutSPortMax = findViewById(R.id.ll_sport_max);
        mTvMax = findViewById(R.id.tv_max);
        mTvSportMax = findViewById(R.id.tv_sport_max);

        mListHistory = findViewById(R.id.list_history);

        // Maps the sport kind code to its name and two chart colours; many kinds share the default
        // blue pair. Code 11 and anything above 25 reach default, which leaves the name null and
        // the colours 0.
        switch (mType) {
            case 1:
                mTypeString = getResources().getString(R.string.sport_title);
                mStartColor = getResources().getColor(R.color.color_walk_start);
                mEndColor = getResources().getColor(R.color.color_walk_end);
                break;
            case 0:
                mTypeString = getResources().getString(R.string.run);
                mStartColor = getResources().getColor(R.color.color_sport_green);
                mEndColor = getResources().getColor(R.color.color_sport_end_green);
                break;
            case 2:
                mTypeString = getResources().getString(R.string.share_data_climb);
                mStartColor = getResources().getColor(R.color.color_climb_start);
                mEndColor = getResources().getColor(R.color.color_climb_end);
                break;
            case 3:
                mTypeString = getResources().getString(R.string.bike);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 4:
                mTypeString = getResources().getString(R.string.share_data_pingpong);
                mStartColor = getResources().getColor(R.color.color_pingpong_start);
                mEndColor = getResources().getColor(R.color.color_pingpong_end);
                break;
            case 5:
                mTypeString = getResources().getString(R.string.share_data_basketball);
                mStartColor = getResources().getColor(R.color.color_basketball_start);
                mEndColor = getResources().getColor(R.color.color_basketball_end);
                break;
            case 6:
                mTypeString = getResources().getString(R.string.share_data_badminton);
                mStartColor = getResources().getColor(R.color.color_badmon_start);
                mEndColor = getResources().getColor(R.color.color_badmon_end);
                break;
            case 7:
                mTypeString = getResources().getString(R.string.share_data_football);
                mStartColor = getResources().getColor(R.color.color_football_start);
                mEndColor = getResources().getColor(R.color.color_football_end);
                break;
            case 8:
                mTypeString = getResources().getString(R.string.share_data_swim);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 9:
                mTypeString = getResources().getString(R.string.share_data_jump_rope);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 10:
                mTypeString = getResources().getString(R.string.share_data_tennis);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 12:
                mTypeString = getResources().getString(R.string.share_data_rugby);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 13:
                mTypeString = getResources().getString(R.string.share_data_baseball);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 14:
                mTypeString = getResources().getString(R.string.share_data_volleyball);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 15:
                mTypeString = getResources().getString(R.string.share_data_cricket);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 16:
                mTypeString = getResources().getString(R.string.share_data_hockey);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 17:
                mTypeString = getResources().getString(R.string.share_data_dance);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 18:
                mTypeString = getResources().getString(R.string.share_data_spinning);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 19:
                mTypeString = getResources().getString(R.string.share_data_yoga);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 20:
                mTypeString = getResources().getString(R.string.share_data_sit_up);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 21:
                mTypeString = getResources().getString(R.string.share_data_treadmill);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 22:
                mTypeString = getResources().getString(R.string.share_data_gymnastics);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 23:
                mTypeString = getResources().getString(R.string.share_data_boating);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 24:
                mTypeString = getResources().getString(R.string.share_data_jumping_jack);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            case 25:
                mTypeString = getResources().getString(R.string.share_data_freetraining);
                mStartColor = getResources().getColor(R.color.color_default_blue);
                mEndColor = getResources().getColor(R.color.color_biking);
                break;
            default:
                break;
        }
        // Runs after the switch so all four charts get the chosen pair.
        verticalColumnarGraphView.setColor(mStartColor, mEndColor);
        verticalColumnarGraphWeekView.setColor(mStartColor, mEndColor);
        verticalColumnarGraphMonthView.setColor(mStartColor, mEndColor);
        verticalColumnarGraphYearView.setColor(mStartColor, mEndColor);
        // Both captions take the sport name as a format argument; mTvSportTotal is later
        // overwritten with a cached total when a range tab is chosen.
        mTvTiming.setText(getResources().getString(R.string.sport_during_all, mTypeString));
        mTvSportTotal.setText(getResources().getString(R.string.sport_comsu_all, mTypeString));
        // The presenter gets this activity both as its context and as the view it calls back.
        // Loading starts only after the views and colours exist, because the callbacks write into
        // them.
        mPresenter = new HistoryPresenter(SportActivity.this, this, mType);
        mPresenter.loadWatchSportList();

        // Header defaults match the day tab: today's date, the day label in the highlight colour,
        // and the title icon hidden.
        mCsBackground.setBackground(getResources().getDrawable(R.drawable.heart_head_bg));
        mTvTitle.setText(getResources().getString(R.string.sport_title));
        mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
        mTvDay.setTextColor(getResources().getColor(R.color.heart_color));
        mTitleView1.setBackground(getResources().getDrawable(R.color.heart_color));
        mTitleView2.setBackground(getResources().getDrawable(R.color.heart_color));
        mTitleView3.setBackground(getResources().getDrawable(R.color.heart_color));
        mTitleView4.setBackground(getResources().getDrawable(R.color.heart_color));
        mIvTitleRight.setVisibility(View.GONE);
    }


    /**
     * Back closes the activity. Each tab listener records its tab in mCurrentSelect and then
     * redraws through onClickChanged.
     */
    private void initListener() {
        mLlBack.setOnClickListener(v -> finish());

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

        // The title icon opens the calendar dialog for picking a day.
        mIvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogUploadData();
            }
        });
    }

    /**
     * Highlights textView1 and shows view1, then dims the other three labels and hides the other
     * three markers. Callers pass the chosen tab's label and marker first, so argument order
     * decides which tab lights up. type is 1 for the day tab and 2 for the others.
     */
    private void buttonClick(int type, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
                             View view1, View view2, View view3, View view4, ImageView imageView) {
        if (type == 1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        textView1.setTextColor(getResources().getColor(R.color.heart_color));
        textView2.setTextColor(getResources().getColor(R.color.sleep_text_color));
        textView3.setTextColor(getResources().getColor(R.color.sleep_text_color));
        textView4.setTextColor(getResources().getColor(R.color.sleep_text_color));
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);


    }


    /**
     * The day tab takes today's date from DateUtils. The other tabs reuse the strings cached by
     * their Init callback, so choosing week before weekInit has run passes null to the header,
     * total and max views.
     */
    private void onClickChanged(int button) {
        switch (button) {
            case TYPE_DAY:
                mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
                mLayoutSportStep.setVisibility(View.VISIBLE);
                buttonClick(1, mTvDay, mTvWeek, mTvMonth, mTvYear, mTitleView1, mTitleView2, mTitleView3, mTitleView4, mIvTitleRight);
                changeItem(View.VISIBLE, View.GONE, View.GONE, View.GONE, true);
                break;
            case TYPE_WEEK:
                // mTvSportTotal and mTvSportMax are shared by the week, month and year tabs, so
                // each of these cases rewrites both.
                mTvTodayDate.setText(mWeekTime);
                mTvSportTotal.setText(mWeekTotal);
                mTvSportMax.setText(mWeekMax);
                buttonClick(2, mTvWeek, mTvDay, mTvMonth, mTvYear, mTitleView2, mTitleView1, mTitleView3, mTitleView4, mIvTitleRight);
                changeItem(View.GONE, View.VISIBLE, View.GONE, View.GONE, false);
                break;
            case TYPE_MONTH:
                mTvTodayDate.setText(mMonthTime);
                mTvSportTotal.setText(mMonthTotal);
                mTvSportMax.setText(mMonthMax);
                buttonClick(2, mTvMonth, mTvWeek, mTvDay, mTvYear, mTitleView3, mTitleView1, mTitleView2, mTitleView4, mIvTitleRight);
                changeItem(View.GONE, View.GONE, View.VISIBLE, View.GONE, false);
                break;
            case TYPE_YEAR:
                mTvTodayDate.setText(mYearTime);
                mTvSportTotal.setText(mYearTotal);
                mTvSportMax.setText(mYearMax);
                buttonClick(2, mTvYear, mTvWeek, mTvDay, mTvMonth, mTitleView4, mTitleView1, mTitleView2, mTitleView3, mIvTitleRight);
                changeItem(View.GONE, View.GONE, View.GONE, View.VISIBLE, false);
                break;
            default:
                break;
        }
    }

    /**
     * Takes one visibility per chart. type true shows the three day rows and hides total and max,
     * and false does the reverse; for example, the week tab passes GONE, VISIBLE, GONE, GONE,
     * false.
     */
    private void changeItem(int day, int week, int month, int year, boolean type) {

        verticalColumnarGraphView.setVisibility(day);
        verticalColumnarGraphWeekView.setVisibility(week);
        verticalColumnarGraphMonthView.setVisibility(month);
        verticalColumnarGraphYearView.setVisibility(year);
        if (type) {
            mLayoutSPortPlan.setVisibility(View.VISIBLE);
            mLayoutSportCosum.setVisibility(View.VISIBLE);
            mLayoutSportStep.setVisibility(View.VISIBLE);
            mLayoutSportTotal.setVisibility(View.GONE);
            mLayoutSPortMax.setVisibility(View.GONE);
        } else {
            mLayoutSPortPlan.setVisibility(View.GONE);
            mLayoutSportCosum.setVisibility(View.GONE);
            mLayoutSportStep.setVisibility(View.GONE);
            mLayoutSportTotal.setVisibility(View.VISIBLE);
            mLayoutSPortMax.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Draws the day chart with time-of-day x labels and a y axis scaled from max. It then fills
     * duration through DateUtils.formatSecond, consumption to two decimals, and the step text
     * unchanged.
     */
    @Override
    public void dayInit(List<ColumnarItem> items, int time, float cosum, String step, String max) {

        // The y labels are 0, max/4, max/2 and max, each cut to an int; a value of 1000 or more is
        // shown in thousands with one decimal plus k. For example, max "6000" gives 1.5k, 3.0k and
        // 6.0k, while "800" gives 200, 400 and 800. A null or empty max falls back to 50, 100 and
        // 200, and a non-empty one must parse as a float. The quarter label formats with
        // Locale.CHINA, but the half and full labels use the device default locale.
        verticalColumnarGraphView.initCustomUI(new VerticalColumnarGraphView.Builder()
                .setYAxisLabels((max != null && max.length() > 0) ? new String[]{"\u20000", (int) (Float.valueOf(max) / 4) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(max) / 4.0f) / 1000) + "k" : ((int) (Float.valueOf(max) / 4)) + "",
                        (int) (Float.valueOf(max) / 2) >= 1000 ? String.format("%.1f", (Float.valueOf(max) / 2.0f) / 1000) + "k" : ((int) (Float.valueOf(max) / 2)) + "",
                        (int) (Float.valueOf(max) / 1) >= 1000 ? String.format("%.1f", (Float.valueOf(max) / 1.0f) / 1000) + "k" : ((int) (Float.valueOf(max) / 1)) + ""} : new String[]{"\u20000", "50", "100", "200"})
                .setXAxisLabels(new String[]{"00:00", "06:00", "12:00", "18:00", "23:59"})
                .setOffset(60, 0, 20, 20)
                .setKcal(true));
        verticalColumnarGraphView.setItems(items);

        mTvRunningTime.setText(com.evnenex.iot.fit.myapp.utils.DateUtils.formatSecond(time));
        // sport_history_cosum takes the number text as its only argument; Locale.CHINA keeps a dot
        // as the decimal separator, so 12.5 prints as 12.50.
        mTvSportComsu.setText(getResources().getString(R.string.sport_history_cosum, String.format(Locale.CHINA, "%.2f", cosum)));
        mTvSportStep.setText(step);
    }

    /**
     * Caches the week total and maximum as formatted strings for onClickChanged and draws the week
     * chart with one x label per item. The y axis uses the same quarter, half and full rule as
     * dayInit, applied to limit. items must be non-empty, because the first and last labels form
     * mWeekTime.
     */
    @Override
    public void weekInit(List<ColumnarItem> items, float total, float max, String limit) {

        mWeekTotal = getResources().getString(R.string.sport_history_cosum, String.format(Locale.CHINA, "%.2f", total));
        mWeekMax = getResources().getString(R.string.sport_history_cosum, String.format(Locale.CHINA, "%.2f", max));

        // Labels are copied in item order, so index 0 and the last index are the two ends of the
        // range.
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getLabel();
        }

        verticalColumnarGraphWeekView.initCustomUI(new VerticalColumnarGraphView.Builder()
                .setYAxisLabels((limit != null && limit.length() > 0) ? new String[]{"\u20000", (int) (Float.valueOf(limit) / 4) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(limit) / 4.0f) / 1000) + "k" : ((int) (Float.valueOf(limit) / 4)) + "",
                        (int) (Float.valueOf(limit) / 2) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(limit) / 2.0f) / 1000) + "k" : ((int) (Float.valueOf(limit) / 2)) + "",
                        (int) (Float.valueOf(limit) / 1) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(limit) / 1.0f) / 1000) + "k" : ((int) (Float.valueOf(limit) / 1)) + ""} : new String[]{"\u20000", "50", "100", "200"})
                .setXAxisLabels(labels)
                .setOffset(60, 0, 20, 20)
                .setKcal(true));
        verticalColumnarGraphWeekView.setItems(items);
        // The Arabic locale swaps the range ends: with labels A through G the range reads G-A, and
        // in every other locale it reads A-G.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            mWeekTime = labels[items.size() - 1] + "-" + labels[0];
        } else {
            mWeekTime = labels[0] + "-" + labels[items.size() - 1];
        }
    }

    /**
     * Same steps as weekInit, applied to the month chart and the mMonthTotal, mMonthMax and
     * mMonthTime caches; items must be non-empty here too.
     */
    @Override
    public void monthInit(List<ColumnarItem> items, float total, float max, String limit) {
        mMonthTotal = getResources().getString(R.string.sport_history_cosum, String.format(Locale.CHINA, "%.2f", total));
        mMonthMax = getResources().getString(R.string.sport_history_cosum, String.format(Locale.CHINA, "%.2f", max));
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getLabel();
        }
        verticalColumnarGraphMonthView.initCustomUI(new VerticalColumnarGraphView.Builder()
                .setYAxisLabels((limit != null && limit.length() > 0) ? new String[]{"\u20000", (int) (Float.valueOf(limit) / 4) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(limit) / 4.0f) / 1000) + "k" : ((int) (Float.valueOf(limit) / 4)) + "",
                        (int) (Float.valueOf(limit) / 2) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(limit) / 2.0f) / 1000) + "k" : ((int) (Float.valueOf(limit) / 2)) + "",
                        (int) (Float.valueOf(limit) / 1) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(limit) / 1.0f) / 1000) + "k" : ((int) (Float.valueOf(limit) / 1)) + ""} : new String[]{"\u20000", "50", "100", "200"})
                .setXAxisLabels(labels)
                .setOffset(60, 0, 20, 20)
                .setKcal(true));
        verticalColumnarGraphMonthView.setItems(items);
        // Same Arabic ordering rule as the week range.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            mMonthTime = labels[items.size() - 1] + "-" + labels[0];
        } else {
            mMonthTime = labels[0] + "-" + labels[items.size() - 1];
        }
    }

    /**
     * Same steps as weekInit, applied to the year chart and the year caches; the first and last
     * item labels become mYearTime.
     */
    @Override
    public void yearInit(List<ColumnarItem> items, float total, float max, String limit) {
        mYearTotal = getResources().getString(R.string.sport_history_cosum, String.format(Locale.CHINA, "%.2f", total));
        mYearMax = getResources().getString(R.string.sport_history_cosum, String.format(Locale.CHINA, "%.2f", max));
        String[] lables = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            lables[i] = items.get(i).getLabel();
        }
        verticalColumnarGraphYearView.initCustomUI(new VerticalColumnarGraphView.Builder()
                .setYAxisLabels((limit != null && limit.length() > 0) ? new String[]{"\u20000", (int) (Float.valueOf(limit) / 4) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(limit) / 4.0f) / 1000) + "k" : ((int) (Float.valueOf(limit) / 4)) + "",
                        (int) (Float.valueOf(limit) / 2) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(limit) / 2.0f) / 1000) + "k" : ((int) (Float.valueOf(limit) / 2)) + "",
                        (int) (Float.valueOf(limit) / 1) >= 1000 ? String.format(Locale.CHINA, "%.1f", (Float.valueOf(limit) / 1.0f) / 1000) + "k" : ((int) (Float.valueOf(limit) / 1)) + ""} : new String[]{"\u20000", "50", "100", "200"})
                .setXAxisLabels(lables)
                .setOffset(60, 0, 20, 20)
                .setKcal(true));
        verticalColumnarGraphYearView.setItems(items);
        // Same Arabic ordering rule as the week range.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            mYearTime = lables[items.size() - 1] + "-" + lables[0];
        } else {
            mYearTime = lables[0] + "-" + lables[items.size() - 1];
        }
    }

    /**
     * Builds a fresh adapter on each call, so any previously shown list is replaced instead of
     * appended to. The divider is white with a height of 0 dp converted through DensityUtils.
     */
    @Override
    public void showWatchSportHistory(List<MyWatchInfo.WatchSportInfo.WatchSport> historys) {
        WatchSportHistoryAdapter adapter = new WatchSportHistoryAdapter(this);
        adapter.setDataList(historys);
        mListHistory.setAdapter(adapter);
        mListHistory.setDivider(new ColorDrawable(Color.parseColor("#FFFFFF")));
        mListHistory.setDividerHeight(DensityUtils.dip2px(this, 0));
    }


    //弹窗
    @SuppressLint("SetTextI18n")
    public void showDialogUploadData() {
        // LayoutInflater类可以将布局文件中的文件转换成相应的View
        View is = LayoutInflater.from(SportActivity.this).inflate(R.layout.dialog_calendar, null);
        // These views come from the inflated dialog_calendar layout, not the activity, so each
        // lookup goes through the inflated root.
        CalendarView calendarView = is.findViewById(R.id.cd_w);
        ImageView mBack = is.findViewById(R.id.iv_back);
        TextView mTvDate = is.findViewById(R.id.tv_date);
        TextView mTvTody = is.findViewById(R.id.tv_today);

        // Dialog with no title, pinned to the bottom with the AnimViewshow animation; its width is
        // set to match parent just before show.
        Dialog intervalDialog = new Dialog(mContext, R.style.dialog_bg);
        intervalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        intervalDialog.setContentView(is);
        Window window = intervalDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);

        // The dialog header starts on the current year and month and is updated on each calendar
        // selection.
        mTvDate.setText(com.evnenex.iot.fit.myapp.utils.DateUtils.getSystemYYMM());

        // Finds the current user from the stored user id; user.id keys every oxygen query in this
        // dialog.
        final MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());

        // Marked days, keyed by each calendar's string form, for setSchemeDate.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

        // Every stored oxygen day becomes a marked date. Appending "000" to the decimal time text
        // multiplies it by 1000 before it is parsed as a long, so 86400 becomes 86400000, and
        // DateUtils splits that value into year, month and day.
        List<MyWatchInfo.OxygenDayInfo.OxygenDay> oxygens = mWatchRepo.getAllOxygenDay(mContext, user.id);
        for (int i = 0; i < oxygens.size(); i++) {
            String mo = oxygens.get(i).time + "000";
            Integer year = Integer.valueOf(com.evnenex.iot.fit.myapp.utils.DateUtils.getDateYear(Long.parseLong(mo)));
            Integer month = Integer.valueOf(com.evnenex.iot.fit.myapp.utils.DateUtils.getDateMonth(Long.parseLong(mo)));
            Integer day = Integer.valueOf(com.evnenex.iot.fit.myapp.utils.DateUtils.getDateDay(Long.parseLong(mo)));
            // Builds two equal calendars from the same inputs, one for the key text and one as the
            // value. Both carry a fixed scheme colour and a single-space scheme text.
            map.put(getSchemeCalendar(year, month, day, 0xffe65f36, " ").toString(),
                    getSchemeCalendar(year, month, day, 0xffe65f36, " "));
        }


        calendarView.setSchemeColor(Color.BLACK, Color.BLACK, Color.BLACK);
        // The marks are applied after the scheme colours are set, before the dialog is shown.
        calendarView.setSchemeDate(map);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            // The month label follows every selection. Only when the flag b is true does the pick
            // query that day, update the main header and close the dialog.
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean b) {
                mTvDate.setText(calendar.getYear() + "/" + calendar.getMonth());

                if (b) {
                    // The year-month-day text goes through DateUtils.getStringToDate and is
                    // narrowed to int before it is passed as the day's time to both oxygen
                    // lookups.
                    long timess = com.evnenex.iot.fit.myapp.utils.DateUtils.getStringToDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    mWatchRepo.getOxygenDayByTime(mContext, user.id, (int) timess);
                    mWatchRepo.getOneDayHistoryOxygen(mContext, user.id, (int) timess);
                    // The main header shows the picked date as year/month/day with no zero
                    // padding, so month 3 and day 7 appear as 3 and 7.
                    mTvTodayDate.setText(calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay());

                    intervalDialog.dismiss();
                }
            }
        });


        //Today's charts
        mTvTody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The today action repeats the picked-day steps for the current date: it resets
                // the header, runs the same two oxygen lookups, and closes the dialog.
                mTvTodayDate.setText(com.evnenex.iot.fit.myapp.utils.DateUtils.getSystemYYMMDD());
                int time = com.evnenex.iot.fit.myapp.utils.DateUtils.getStringToDate(com.evnenex.iot.fit.myapp.utils.DateUtils.getSystemYYMMDDStyle1());
                mWatchRepo.getOxygenDayByTime(mContext, user.id, time);
                mWatchRepo.getOneDayHistoryOxygen(mContext, user.id, time);

                intervalDialog.dismiss();
            }
        });
        //Back button
        mBack.setOnClickListener(v -> intervalDialog.dismiss());

        // Width is widened after the content is set and before show, so the dialog spans the
        // screen at the bottom.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        intervalDialog.show();


    }

    /**
     * Builds a library Calendar for one day that carries the scheme colour and text CalendarView
     * uses when marking that day.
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

}
