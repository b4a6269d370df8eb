/*
 * Shows heart-rate data per day, week, month or year as a line chart, max and min values and five
 * percentage bars. initView starts a HeartPresenter bound to this screen. Of the
 * HeartContract.View callbacks, dayInit draws at once, while weekInit, monthInit and yearInit only
 * fill fields that onClickChanged reads when a tab is tapped. The title icon opens a calendar
 * dialog that marks days with stored records, and picking one rebuilds the chart and bars from
 * that day's readings through histroyDayData. The start button writes a command through the BLE
 * SDK.
 */
package com.evnenex.iot.fit.myapp.home.datapage.heart;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.bean.HeartDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.HeartHistoryBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.coustom.LineView;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.yc.pedometer.sdk.WriteCommandToBLE;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartActivity extends AppCompatActivity implements HeartContract.View {

    /**
     * 日
     */
    private static final int TYPE_DAY = 0;
    /**
     * 周
     */
    private static final int TYPE_WEEK = 1;
    /**
     * 月
     */
    private static final int TYPE_MONTH = 2;
    /**
     * 年
     */
    private static final int TYPE_YEAR = 3;

    /**
     * Set by each tab listener to one of the TYPE_ constants just before onClickChanged redraws.
     * It starts at TYPE_DAY, matching the day tab highlighted in initView.
     */
    private int mCurrentSelect = TYPE_DAY; // 当前选中的状态 0：日，1：周，2：月，3：年

    /**
     * Date label that each tab writes into tv_today_date. mDayTitle is today's date, set in
     * dayInit; the other three take the date argument of their callbacks and stay null until those
     * run.
     */
    private String mDayTitle;
    private String mWeekTitle;
    private String mMonthTitle;
    private String mYearTitle;

    /**
     * Max and min per period, copied from the callbacks. Each pair stays 0 until its callback
     * runs, so a tab tapped earlier shows 0 and 0.
     */
    private int mDayMaxHeart;
    private int mDayMinHeart;
    private int mMaxWeekHeart;
    private int mMinWeekHeart;
    private int mMaxMonthHeart;
    private int mMinMonthHeart;
    private int mMaxYearHeart;
    private int mMinYearHeart;

    /**
     * Chart axes per period, X labels and Y values matched by index. The callbacks replace these
     * with the caller's list objects. Until then they are empty, and buttonClick then leaves the
     * previous chart drawn.
     */
    private List<String> mXDayList = new ArrayList<>();
    private List<Float> mYDayList = new ArrayList<>();
    private List<String> mXWeekList = new ArrayList<>();
    private List<Float> mYWeekList = new ArrayList<>();
    private List<String> mXMonthList = new ArrayList<>();
    private List<Float> mYMonthList = new ArrayList<>();
    private List<String> mXYearList = new ArrayList<>();
    private List<Float> mYYearList = new ArrayList<>();

    private Context mContext;
    private WriteCommandToBLE writeCommandToBLE;
    private HeartPresenter mPresenter;
    private MyWatchRepository mWatchRepo;

    private RelativeLayout mRlDay, mRlWeek, mRlMonth, mRlYear;
    private TextView mTvDay, mTvWeek, mTvMonth, mTvYear, mTvTitle;
    private RelativeLayout mLlBack;
    private ImageView mIvTitleRight;
    private TextView mTvTodayDate;
    private View mTitleView1, mTitleView2, mTitleView3, mTitleView4;
    private LineView mLineView;
    private TextView mTvMinHeart, mTvMaxHeart;
    private TextView mTvDailyCount, mTvDecompressionCount, mTvFatBurningCount, mTvCardiopulmonaryCount, mTvAnaerobicCount;
    private ProgressBar mPbDaily, mPbDecompression, mPgFatBurning, mPbCardiopulmonary, mPbAnaerobic;
    private Button mBtStart;
    private ConstraintLayout mCsBackground;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since every findViewById there reads from this layout.
        setContentView(R.layout.activity_heart);
        mContext = this;

        // The views must exist before initListener attaches click handlers to them.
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

        mLineView = findViewById(R.id.lineView);
        mTvMinHeart = findViewById(R.id.tv_min_heart);
        mTvMaxHeart = findViewById(R.id.tv_max_heart);
        mTvDailyCount = findViewById(R.id.tv_daily_count);
        mPbDaily = findViewById(R.id.pb_daily);
        mTvDecompressionCount = findViewById(R.id.tv_decompression_count);
        mPbDecompression = findViewById(R.id.pb_decompression);
        mTvFatBurningCount = findViewById(R.id.tv_fat_burning_count);
        mPgFatBurning = findViewById(R.id.pg_fat_burning);
        mTvCardiopulmonaryCount = findViewById(R.id.tv_cardiopulmonary_count);
        mPbCardiopulmonary = findViewById(R.id.pb_cardiopulmonary);
        mTvAnaerobicCount = findViewById(R.id.tv_anaerobic_count);
        mPbAnaerobic = findViewById(R.id.pb_anaerobic);
        mBtStart = findViewById(R.id.bt_start);
        mCsBackground = findViewById(R.id.cs_background);

        mWatchRepo = WatchRepository.getInstance();
        mCsBackground.setBackground(getResources().getDrawable(R.drawable.heart_head_bg));
        mTvTitle.setText(getResources().getString(R.string.data_heart));
        // Today's date is the first label shown, matching the day view that dayInit draws.
        mTvTodayDate.setText(DateUtils.getSystemYYMMDD());

        // The day tab starts highlighted. All four title bars get the same color here, and
        // buttonClick later decides which one is visible.
        mTvDay.setTextColor(getResources().getColor(R.color.heart_color));
        mTitleView1.setBackground(getResources().getDrawable(R.color.heart_color));
        mTitleView2.setBackground(getResources().getDrawable(R.color.heart_color));
        mTitleView3.setBackground(getResources().getDrawable(R.color.heart_color));
        mTitleView4.setBackground(getResources().getDrawable(R.color.heart_color));

        // Shared BLE writer used only by the start button, which checks it for null before each
        // send.
        writeCommandToBLE = WriteCommandToBLE.getInstance(mContext);

        // Built last so every view field is set before the presenter can call back, since dayInit
        // writes straight to mLineView and to the text and progress views.
        mPresenter = new HeartPresenter(mContext, this);
        mPresenter.start();
    }

    private void initListener() {
        mLlBack.setOnClickListener(v -> {
            finish();
        });

        // Each tab stores its type, then redraws from that period's cached fields. No new data is
        // requested.
        mRlDay.setOnClickListener(v -> {
            mCurrentSelect = TYPE_DAY;
            onClickChanged(TYPE_DAY);
        });

        mRlWeek.setOnClickListener(v -> {
            mCurrentSelect = TYPE_WEEK;
            onClickChanged(TYPE_WEEK);
        });

        mRlMonth.setOnClickListener(v -> {
            mCurrentSelect = TYPE_MONTH;
            onClickChanged(TYPE_MONTH);
        });

        mRlYear.setOnClickListener(v -> {
            mCurrentSelect = TYPE_YEAR;
            onClickChanged(TYPE_YEAR);
        });

        mBtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the SDK's rate test command only when a writer was obtained in initView.
                if (writeCommandToBLE != null) {
                    writeCommandToBLE.sendRateTestCommand(2);
                }
            }
        });

        // Opens the calendar dialog. The icon is shown only on the day tab; see onClickChanged.
        mIvTitleRight.setOnClickListener(v -> {
            showDialogUploadData();
        });

    }

    /**
     * type 为 1 时显示标题右侧图标（日视图），否则隐藏
     */
    private void buttonClick(int type, List<String> xList, List<Float> yList, int max, int min,
                             TextView tv1, TextView tv2, TextView tv3, TextView tv4,
                             View view1, View view2, View view3, View view4,
                             ImageView iv, String date) {
        if (type == 1) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        // The date label, max and min always update, even when the chart is left as it is below.
        mTvTodayDate.setText(date);
        // Both lists must be non-null and non-empty; otherwise the chart keeps whatever it drew
        // last.
        if (xList != null && yList != null && xList.size() > 0 && yList.size() > 0) {
            mLineView.setData(xList, yList);
        }
        mTvMaxHeart.setText(max + "");
        mTvMinHeart.setText(min + "");

        // The first text and view arguments are the chosen tab. For the week tab, onClickChanged
        // passes mTvWeek and mTitleView2 first, so the week label turns heart_color, the other
        // three turn sleep_text_color, and only title_view2 stays visible.
        tv1.setTextColor(getResources().getColor(R.color.heart_color));
        tv2.setTextColor(getResources().getColor(R.color.sleep_text_color));
        tv3.setTextColor(getResources().getColor(R.color.sleep_text_color));
        tv4.setTextColor(getResources().getColor(R.color.sleep_text_color));

        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
    }

    private void onClickChanged(int select) {
        // Passes 1 only for TYPE_DAY, so the calendar icon shows on the day tab alone. Each case
        // puts the selected tab's label and title bar first and the other three after them.
        switch (select) {
            case TYPE_DAY:
                buttonClick(1, mXDayList, mYDayList, mDayMaxHeart, mDayMinHeart, mTvDay, mTvWeek, mTvMonth, mTvYear,
                        mTitleView1, mTitleView2, mTitleView3, mTitleView4, mIvTitleRight, mDayTitle);
                break;
            case TYPE_WEEK:
                buttonClick(2, mXWeekList, mYWeekList, mMaxWeekHeart, mMinWeekHeart, mTvWeek, mTvDay, mTvMonth, mTvYear,
                        mTitleView2, mTitleView1, mTitleView3, mTitleView4, mIvTitleRight, mWeekTitle);
                break;
            case TYPE_MONTH:
                buttonClick(2, mXMonthList, mYMonthList, mMaxMonthHeart, mMinMonthHeart, mTvMonth, mTvWeek, mTvDay, mTvYear,
                        mTitleView3, mTitleView1, mTitleView2, mTitleView4, mIvTitleRight, mMonthTitle);
                break;
            case TYPE_YEAR:
                buttonClick(2, mXYearList, mYYearList, mMaxYearHeart, mMinYearHeart, mTvYear, mTvWeek, mTvDay, mTvMonth,
                        mTitleView4, mTitleView1, mTitleView2, mTitleView3, mIvTitleRight, mYearTitle);
                break;
            default:
                break;
        }
    }

    @Override
    public void dayInit(List<String> xList, List<Float> yList, int max, int min, String date, int a, int b, int c, int d, int e) {
        // The day label uses the system date rather than the date argument. Unlike the other
        // callbacks, this one draws immediately and passes a to e to initProgress, so the bars
        // reflect day data; no other callback touches them.
        mDayTitle = DateUtils.getSystemYYMMDD();
        mDayMaxHeart = max;
        mDayMinHeart = min;
        mXDayList = xList;
        mYDayList = yList;

        mLineView.setData(xList, yList);
        mTvMaxHeart.setText(mDayMaxHeart + "");
        mTvMinHeart.setText(mDayMinHeart + "");
        initProgress(a, b, c, d, e);
    }

    @Override
    public void weekInit(List<String> xList, List<Float> yList, int max, int min, String date) {
        // Only caches values; nothing is drawn until the week tab is tapped. monthInit and
        // yearInit follow the same pattern.
        mWeekTitle = date;
        mMaxWeekHeart = max;
        mMinWeekHeart = min;
        mXWeekList = xList;
        mYWeekList = yList;
    }

    @Override
    public void monthInit(List<String> xList, List<Float> yList, int max, int min, String date) {
        mMonthTitle = date;
        mMaxMonthHeart = max;
        mMinMonthHeart = min;
        mXMonthList = xList;
        mYMonthList = yList;
    }

    @Override
    public void yearInit(List<String> xList, List<Float> yList, int max, int min, String date) {
        mYearTitle = date;
        mMaxYearHeart = max;
        mMinYearHeart = min;
        mXYearList = xList;
        mYYearList = yList;
    }

    public void showDialogUploadData() {
        // Builds a new bottom-anchored, full-width calendar dialog on each call. Days with a
        // stored heart record get a scheme mark. Tapping a day or the today button loads that
        // record into the main screen and closes the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_calendar, null);
        CalendarView calendarView = view.findViewById(R.id.cd_w);
        ImageView iv = view.findViewById(R.id.iv_back);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvToday = view.findViewById(R.id.tv_today);

        Map<String, Calendar> map = new HashMap<>();
        final Dialog intervalDialog = new Dialog(mContext, R.style.dialog_bg);
        intervalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        intervalDialog.setContentView(view);
        Window window = intervalDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);

        // The header starts at the current year and month and follows the selection afterwards.
        tvDate.setText(DateUtils.getSystemYYMM());

        // User resolved from the stored user id. Its id scopes both the record list here and the
        // per-day lookups in the listeners below, which capture it.
        MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
        List<MyWatchInfo.HeartDayInfo.HeartDay> list = mWatchRepo.getAllHeartDay(mContext, user.id);
        for (int i = 0; i < list.size(); i++) {

            // Appending "000" scales the stored time by 1000 as text, so 1234 becomes 1234000,
            // before it is parsed and split into year, month and day.
            String time = list.get(i).time + "000";
            int year = Integer.valueOf(DateUtils.getDateYear(Long.parseLong(time)));
            int month = Integer.valueOf(DateUtils.getDateMonth(Long.parseLong(time)));
            int day = Integer.valueOf(DateUtils.getDateDay(Long.parseLong(time)));
            // Keyed by the Calendar's string form. The key and the value come from two Calendar
            // objects built with the same fields.
            map.put(getSchemeCalendar(year, month, day, 0xFFE65F36, " ").toString(),
                    getSchemeCalendar(year, month, day, 0xFFE65F36, " "));
        }
        calendarView.setSchemeColor(Color.BLACK,
                Color.BLACK, Color.BLACK);

        calendarView.setSchemeDate(map);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The header follows every selection, but data is loaded only when isClick is
                // true.
                tvDate.setText(calendar.getYear() + "/" + calendar.getMonth());
                if (isClick) {
                    // Builds an unpadded year-month-day string; month 3 and day 5 give the suffix
                    // -3-5. DateUtils turns this string into the int time key passed to
                    // getHeartDayByTime.
                    String histroyDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                    int histroyTime = DateUtils.getStringToDate(histroyDate);
                    MyWatchInfo.HeartDayInfo.HeartDay listBean = mWatchRepo.getHeartDayByTime(mContext, user.id, histroyTime);
                    // A day with no record yields null, which histroyDayData draws as an all-zero
                    // day.
                    histroyDayData(listBean);
                    mTvTodayDate.setText(calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay());
                    intervalDialog.dismiss();
                }
            }
        });

        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same path as a tapped day, but for today. The label uses the slash format, while
                // the lookup key comes from getSystemYYMMDDStyle1.
                mTvTodayDate.setText(DateUtils.getSystemYYMMDD());
                int time = DateUtils.getStringToDate(DateUtils.getSystemYYMMDDStyle1());
                MyWatchInfo.HeartDayInfo.HeartDay listBean = mWatchRepo.getHeartDayByTime(mContext, user.id, time);
                histroyDayData(listBean);
                intervalDialog.dismiss();
            }
        });

        iv.setOnClickListener(v -> {
            intervalDialog.dismiss();
        });

        // The width is widened to the screen before show; gravity and animation were set above.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        intervalDialog.show();
    }

    /**
     * Builds a calendar-library day carrying a scheme color and text, used both to form the map
     * key and as the mark itself.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    /**
     * 显示历史数据
     */
    private void histroyDayData(MyWatchInfo.HeartDayInfo.HeartDay listBean) {

        // Non-null: rebuild the chart, max, min and bars from the record. Null: draw 24 zero
        // points and zero the bars and values.
        if (listBean != null) {
            // The record's data field is JSON holding the raw reading list returned by getHeart.
            HeartDetailsBean heart = GsonUtils.toBean(listBean.data, HeartDetailsBean.class);
            int number = 0;
            int zeroNumber = 0;
            int a = 0;
            int b = 0;
            int c = 0;
            int d = 0;
            int e = 0;
            int sum = 0;
            List<Integer> listStep = new ArrayList<>();
            List<Integer> listInt = heart.getHeart();
            for (int i = 0; i < listInt.size(); i++) {
                // Zero readings are skipped for the bands and for the average divisor. A nonzero
                // reading lands in one band: up to 100, 101-120, 121-140, 141-160 or 161-180. A
                // reading above 180 counts toward the average but falls in no band.
                if (listInt.get(i) != 0) {
                    number++;

                    if (listInt.get(i) <= 100) {
                        a++;
                    } else if (listInt.get(i) >= 101 && listInt.get(i) <= 120) {
                        b++;
                    } else if (listInt.get(i) >= 121 && listInt.get(i) <= 140) {
                        c++;
                    } else if (listInt.get(i) >= 141 && listInt.get(i) <= 160) {
                        d++;
                    } else if (listInt.get(i) >= 161 && listInt.get(i) <= 180) {
                        e++;
                    }
                }
                // sum and zeroNumber run over every reading, zeros included, so each group is
                // exactly 12 readings. Readings past the last full group of 12 add no point; 288
                // readings give 24 points, one per label in xListTime.
                sum += listInt.get(i);
                zeroNumber++;
                // 每 12 个数据取一次平均值
                if (zeroNumber == 12) {
                    // An all-zero group would divide by zero, so forcing the divisor to 1 gives a
                    // 0 point. Otherwise the code uses integer division over the nonzero readings:
                    // six 80s and six zeros give 480 / 6 = 80.
                    if (number == 0) {
                        number = 1;
                    }
                    listStep.add(sum / number);
                    number = 0;
                    zeroNumber = 0;
                    sum = 0;
                }
            }
            // 24 labels, one on every third slot, running from 0 to 23.
            List<String> xListTime = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "", "12", "", "", "15", "", "", "18", "", "", "21", "", "23");
            List<Float> yList = new ArrayList<>();
            for (int i = 0; i < listStep.size(); i++) {
                yList.add((float) listStep.get(i));
            }

            initProgress(a, b, c, d, e);
            // Max and min come from the stored record fields, not from the readings above.
            mTvMaxHeart.setText("" + listBean.heartDayMax);
            mTvMinHeart.setText("" + listBean.heartDayMin);
            // Fewer than 12 readings give no points, which leaves the previous chart drawn.
            if (xListTime != null && xListTime.size() > 0 && yList.size() > 0) {
                mLineView.setData(xListTime, yList);
            }
        } else {
            List<String> xListTime = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "", "12", "", "", "15", "", "", "18", "", "", "21", "", "23");
            // 24 zeros, one per label, so a day without a record still draws a flat line.
            List<Float> yList = Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f);
            initProgress(0, 0, 0, 0, 0);
            mTvMaxHeart.setText("" + 0);
            mTvMinHeart.setText("" + 0);
            if (xListTime != null && yList != null && xListTime.size() > 0 && yList.size() > 0) {
                mLineView.setData(xListTime, yList);
            }
        }
    }

    /**
     * 初始化进度条
     */
    private void initProgress(int a, int b, int c, int d, int e) {
        // Every bar is reset to 0 on a 0-100 scale before the new values are set.
        mPbDaily.setProgress(0);
        mPbDaily.setMax(100);
        mPbDecompression.setProgress(0);
        mPbDecompression.setMax(100);
        mPgFatBurning.setProgress(0);
        mPgFatBurning.setMax(100);
        mPbCardiopulmonary.setProgress(0);
        mPbCardiopulmonary.setMax(100);
        mPbAnaerobic.setProgress(0);
        mPbAnaerobic.setMax(100);

        // Percentages are shares of the banded readings only. With a=2 and b=1, count is 3 and
        // quiet is 66.666…, so the text shows 66.7% but the bar shows 66, because the int cast
        // truncates while the text is rounded.
        int count = a + b + c + d + e;
        // With no banded readings, show 0.0% everywhere instead of computing 0/0, which as a float
        // would give NaN.
        if (count == 0) {
            mTvDailyCount.setText("0.0%");
            mPbDaily.setProgress(0);
            mTvDecompressionCount.setText("0.0%");
            mPbDecompression.setProgress(0);
            mTvFatBurningCount.setText("0.0%");
            mPgFatBurning.setProgress(0);
            mTvCardiopulmonaryCount.setText("0.0%");
            mPbCardiopulmonary.setProgress(0);
            mTvAnaerobicCount.setText("0.0%");
            mPbAnaerobic.setProgress(0);
        } else {
            float quiet = (float) a / (float) count * 100.f;
            float decompression = (float) b / (float) count * 100.f;
            float fatBurning = (float) c / (float) count * 100.f;
            float cardiopulmonary = (float) d / (float) count * 100.f;
            float anaerobic = (float) e / (float) count * 100.f;

            float quietText = roundToOneDecimal(quiet);
            float decompressionText = roundToOneDecimal(decompression);
            float fatBurningText = roundToOneDecimal(fatBurning);
            float cardiopulmonaryText = roundToOneDecimal(cardiopulmonary);
            float anaerobicText = roundToOneDecimal(anaerobic);

            mTvDailyCount.setText(quietText + "%");
            mPbDaily.setProgress((int) quiet);
            mTvDecompressionCount.setText(decompressionText + "%");
            mPbDecompression.setProgress((int) decompression);
            mTvFatBurningCount.setText(fatBurningText + "%");
            mPgFatBurning.setProgress((int) fatBurning);
            mTvCardiopulmonaryCount.setText(cardiopulmonaryText + "%");
            mPbCardiopulmonary.setProgress((int) cardiopulmonary);
            mTvAnaerobicCount.setText(anaerobicText + "%");
            mPbAnaerobic.setProgress((int) anaerobic);
        }
    }

    private float roundToOneDecimal(float value) {
        // Zero returns 0f at once. Any other value is rounded half-up to one decimal through a
        // BigDecimal built from the float's exact binary value, so 33.333332 becomes 33.3.
        if (value != 0) {
            return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return 0f;
    }

    /**
     * Required by the contract; draws nothing on this screen.
     */
    @Override
    public void showHistory(List<HeartHistoryBean> list) {
    }

}
