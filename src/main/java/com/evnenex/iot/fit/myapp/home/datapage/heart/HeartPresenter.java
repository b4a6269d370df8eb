/*
 * Reads stored heart-rate records from the shared watch repository and turns them into chart
 * series and history rows for the heart view. loadHeartInfo works through today, week, month, year
 * and history in that order, and each section calls its own view method. Today's record holds a
 * JSON list of samples taken every five minutes, which is grouped into 12-sample hours. Week,
 * month and year use per-day summaries that already hold max, min and average. History splits each
 * stored day into hour blocks of min-max text, and isCountry, set at the start of each load, picks
 * the text order.
 */
package com.evnenex.iot.fit.myapp.home.datapage.heart;

import android.content.Context;
import android.util.Log;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.bean.HeartDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.HeartHistoryBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class HeartPresenter implements HeartContract.Presenter {
    private static final String TAG = "HeartPresenter";

    private static final int INDEX_ZERO = 0;
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    private static final int INDEX_THREE = 3;
    private static final int INDEX_FOUR = 4;
    private static final int INDEX_FIVE = 5;

    private static final int MAX_VALUE = 6;
    private static final int DAY_31 = 31;
    private static final int DAY_30 = 30;
    private static final int DAY_29 = 29;


    private Context mContext;
    private MyWatchRepository mWatchRepo;
    private HeartContract.View mHeartView;
    /**
     * True when the default locale language is "ar". It is recomputed on every load and read only
     * when history rows are formatted.
     */
    private boolean isCountry;

    /**
     * The constructor only stores the collaborators and the repository singleton; nothing is read
     * until start or loadHeartInfo runs.
     */
    public HeartPresenter(Context context, HeartContract.View view) {
        this.mContext = context;
        this.mHeartView = view;
        mWatchRepo = WatchRepository.getInstance();
    }


    @Override
    public void loadHeartInfo() {
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("ar")) {
            isCountry = true;
        } else {
            isCountry = false;
        }
        //today
        MyWatchInfo.HeartDayInfo.HeartDay heartDay = mWatchRepo.getTodayHeart(mContext, OkUtils.getPreUserId());
        // A null record means nothing is stored for today. The else branch still calls dayInit,
        // with 24 zero points and zero band counts, so the day chart is always initialised.
        if (heartDay != null) {
            HeartDetailsBean heart = GsonUtils.toBean(heartDay.data, HeartDetailsBean.class);
            // Calculate the average heart rate per hour
            List<Integer> hourHeartAvg = new ArrayList<>();

            int index = INDEX_ZERO;
            int val = 0;
            int valid = 0;
            int vil100 = 0;
            int vil120 = 0;
            int vil140 = 0;
            int vil160 = 0;
            int vil180 = 0;

            //<=100  101-120  121-140   141-160   161-180

            List<Integer> list = heart.getHeart();
            for (int i = INDEX_ZERO; i < list.size(); i++) {

                // A zero sample counts as missing. It is left out of valid and of every band, and
                // adding it to val changes nothing.
                if (list.get(i) != INDEX_ZERO) {
                    valid++;

                    // A value above 180 counts as valid but lands in no band, so the five band
                    // counts can sum to less than valid.
                    if (list.get(i) <= 100) {
                        vil100++;
                    } else if (list.get(i) >= 101 && list.get(i) <= 120) {
                        vil120++;
                    } else if (list.get(i) >= 121 && list.get(i) <= 140) {
                        vil140++;
                    } else if (list.get(i) >= 141 && list.get(i) <= 160) {
                        vil160++;
                    } else if (list.get(i) >= 161 && list.get(i) <= 180) {
                        vil180++;
                    }
                }
                val += list.get(i);
                index++;
                // Every 12 samples close one hour. For example, six readings of 70 and six zeros
                // give val=420 and valid=6, so the hour is 70. An all-zero hour forces valid to 1
                // to avoid dividing by zero, which yields 0. Integer division truncates: 71 and 72
                // give 143/2=71. Samples left over after the last full group of 12 are never
                // averaged.
                if (index == 12) {
                    if (valid == 0) {
                        valid = 1;
                    }
                    hourHeartAvg.add(val / valid);

                    index = INDEX_ZERO;
                    val = INDEX_ZERO;
                    valid = INDEX_ZERO;
                }
            }
            Log.e(TAG, "hourHeartAvg=" + hourHeartAvg);
            // There is one label per hour slot, with text on every third slot and on the last one.
            List<String> xList = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "", "12", "", "", "15", "", "", "18", "", "", "21", "", "23");
            List<Float> listNum = new ArrayList<>();
            for (int i = INDEX_ZERO; i < hourHeartAvg.size(); i++) {
                listNum.add((float) (hourHeartAvg.get(i)));
            }
            Log.e(TAG, "listNum=" + listNum);
            // The day's max and min come from the stored record, not from the samples averaged
            // above.
            mHeartView.dayInit(xList, listNum, heartDay.heartDayMax, heartDay.heartDayMin, mContext.getResources().getString(R.string.heart_title_today),
                    vil100, vil120, vil140, vil160, vil180);

        } else {
            List<String> xList = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "", "12", "", "", "15", "", "", "18", "", "", "21", "", "23");
            List<Float> listNum = Arrays.asList(
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f);

            mHeartView.dayInit(xList, listNum, 0, 0, mContext.getResources().getString(R.string.heart_title_today),
                    0, 0, 0, 0, 0);
        }

        // week
        List<MyWatchInfo.HeartDayInfo.HeartDay> weekHeartDayList = mWatchRepo.getWeekHeart(mContext);
        if (weekHeartDayList != null && weekHeartDayList.size() > 0) {
            // Max starts at 0 and keeps the largest value. Min takes the first value it sees and
            // then any smaller non-zero value, so zero-min days are skipped. For example, daily
            // mins 0, 58, 62, 55 end at 55.
            int weekHeartDayMax = 0;
            int weekHeartDayMin = 0;
            for (MyWatchInfo.HeartDayInfo.HeartDay day : weekHeartDayList) {
                if (day.heartDayMax > weekHeartDayMax) {
                    weekHeartDayMax = day.heartDayMax;
                }
                if (weekHeartDayMin == 0) {
                    weekHeartDayMin = day.heartDayMin;
                } else if (weekHeartDayMin > day.heartDayMin && day.heartDayMin != 0) {
                    weekHeartDayMin = day.heartDayMin;
                }
            }

            List<String> weekListX = new ArrayList<>();
            for (int i = 0; i < weekHeartDayList.size(); i++) {
                // Only slots 0 and 6 get a month-style date and slots 2 and 4 a day label; the
                // rest stay blank. Time is stored in seconds and cast to long before the multiply
                // by 1000, so the millisecond value cannot overflow int.
                if (i == INDEX_ZERO || i == MAX_VALUE) {
                    weekListX.add(DateUtils.getDateYYMM((long) weekHeartDayList.get(i).time * 1000));
                } else {
                    if (i == INDEX_TWO || i == INDEX_FOUR) {
                        weekListX.add(DateUtils.getDateDay((long) weekHeartDayList.get(i).time * 1000));
                    } else {
                        weekListX.add("");
                    }
                }
            }
            List<Float> weekListY = new ArrayList<>();
            for (int i = 0; i < weekHeartDayList.size(); i++) {
                weekListY.add((float) weekHeartDayList.get(i).heartDayAvg);
            }
            Log.e(TAG, "week listY=" + weekListY);
            // The title joins the first and last x labels. With exactly seven days both ends are
            // formatted dates; with another count the last label may be blank or a day label.
            mHeartView.weekInit(weekListX, weekListY, weekHeartDayMax, weekHeartDayMin, weekListX.get(INDEX_ZERO) + " - " + weekListX.get(weekListX.size() - INDEX_ONE));
        }

        // month
        List<MyWatchInfo.HeartDayInfo.HeartDay> monthHeartDayList = mWatchRepo.getMonthHeart(mContext);
        if (monthHeartDayList != null && monthHeartDayList.size() > 0) {
            int monthHeartDayMax = 0;
            int monthHeartDayMin = 0;
            // This uses the same max and non-zero-min rule as the week section.
            for (MyWatchInfo.HeartDayInfo.HeartDay day : monthHeartDayList) {
                if (day.heartDayMax > monthHeartDayMax) {
                    monthHeartDayMax = day.heartDayMax;
                }
                if (monthHeartDayMin == 0) {
                    monthHeartDayMin = day.heartDayMin;
                } else if (monthHeartDayMin > day.heartDayMin && day.heartDayMin != 0) {
                    monthHeartDayMin = day.heartDayMin;
                }
            }

            List<String> monthListX = new ArrayList<>();
            for (int i = 0; i < monthHeartDayList.size(); i++) {
                // A 30-entry month gets formatted dates at slots 0 and 29 and day labels every
                // sixth slot in between.
                if (i == INDEX_ZERO || i == DAY_29) {
                    monthListX.add(DateUtils.getDateYYMM((long) monthHeartDayList.get(i).time * 1000));
                } else {
                    if (i == 6 || i == 12 || i == 18 || i == 24) {
                        monthListX.add(DateUtils.getDateDay((long) monthHeartDayList.get(i).time * 1000));
                    } else {
                        monthListX.add("");
                    }
                }
            }
            List<Float> monthListY = new ArrayList<>();
            for (int i = 0; i < monthHeartDayList.size(); i++) {
                monthListY.add((float) monthHeartDayList.get(i).heartDayAvg);
            }
            Log.e(TAG, "month listY=" + monthListY);
            mHeartView.monthInit(monthListX, monthListY, monthHeartDayMax, monthHeartDayMin, monthListX.get(INDEX_ZERO) + " - " + monthListX.get(monthListX.size() - INDEX_ONE));
        }

        // year
        List<MyWatchInfo.HeartDayInfo.HeartDay> yearHeartDayList = mWatchRepo.getYearHeart(mContext);
        if (yearHeartDayList != null && yearHeartDayList.size() > 0) {
            int yearHeartDayMax = 0;
            int yearHeartDayMin = 0;
            for (MyWatchInfo.HeartDayInfo.HeartDay day : yearHeartDayList) {
                if (day.heartDayMax > yearHeartDayMax) {
                    yearHeartDayMax = day.heartDayMax;
                }
                if (yearHeartDayMin == 0) {
                    yearHeartDayMin = day.heartDayMin;
                } else if (yearHeartDayMin > day.heartDayMin && day.heartDayMin != 0) {
                    yearHeartDayMin = day.heartDayMin;
                }
            }

            List<String> yearListX = new ArrayList<>();
            for (int i = 0; i < yearHeartDayList.size(); i++) {
                // Twelve monthly entries get a year-month label at each end and month names at
                // slots 3, 6 and 9. INDEX_FIVE + INDEX_ONE equals 6.
                if (i == INDEX_ZERO || i == 11) {
                    yearListX.add(DateUtils.getDateyyMM((long) yearHeartDayList.get(i).time * 1000));
                } else {
                    if (i == INDEX_THREE || i == INDEX_FIVE + INDEX_ONE || i == 9) {
                        yearListX.add(DateUtils.getDateMonth((long) yearHeartDayList.get(i).time * 1000));
                    } else {
                        yearListX.add("");
                    }
                }
            }
            List<Float> yearListY = new ArrayList<>();
            for (int i = 0; i < yearHeartDayList.size(); i++) {
                yearListY.add((float) yearHeartDayList.get(i).heartDayAvg);
            }
            Log.e(TAG, "year listY=" + yearListY);
            mHeartView.yearInit(yearListX, yearListY, yearHeartDayMax, yearHeartDayMin, yearListX.get(INDEX_ZERO) + " - " + yearListX.get(yearListX.size() - INDEX_ONE));
        }

        // history
        List<MyWatchInfo.HeartDayInfo.HeartDay> historyHeartDayList = mWatchRepo.getHistoryHeartDay(mContext);
        List<HeartHistoryBean> historyHeart = new ArrayList<>();

        for (int i = 0; i < historyHeartDayList.size(); i++) {
            String historyHeartDayData = historyHeartDayList.get(i).data;
            // Days with null or empty data produce no history rows.
            if (!(historyHeartDayData != null && historyHeartDayData.length() > 0)) {
                continue;
            }
            HeartDetailsBean heart = GsonUtils.toBean(historyHeartDayData, HeartDetailsBean.class);
            List<Integer> list = heart.getHeart();
            boolean flag = true;
            int startTime = INDEX_ZERO;
            int maxVal = INDEX_ZERO;
            int minVal = INDEX_ZERO;
            int index = INDEX_ZERO;
            for (int j = INDEX_ZERO; j < list.size(); j++) {
                // Start time of the current hour block (one sample every 5 minutes)
                if (flag) {
                    // The offset is in seconds, so the block starting at sample 12 begins 3600 s
                    // after the day's time.
                    startTime = historyHeartDayList.get(i).time + j * 5 * 60;
                    flag = false;
                }
                int curVal = list.get(j);
                if (maxVal < curVal) {
                    maxVal = curVal;
                }
                // Within a block, min takes the first sample, even a zero, and then any smaller
                // non-zero sample. For example, 0, 80, 75 ends at 75.
                if (minVal == INDEX_ZERO) {
                    minVal = curVal;
                } else if (minVal > curVal && curVal != INDEX_ZERO) {
                    minVal = curVal;
                }

                index++;
                if (index == 12) {
                    HeartHistoryBean historyBean = new HeartHistoryBean();
                    // The start is converted from seconds to milliseconds, and the end label is
                    // the start plus one hour, 3,600,000 ms.
                    long time = (long) startTime * 1000;
                    historyBean.setTime(DateUtils.getHeartAllDate(time) + '-' + DateUtils.getDateToString(time + 1 * 60 * 60 * 1000));
                    // In Arabic the row reads "BPM max-min"; otherwise it reads "min-max BPM".
                    if (isCountry) {
                        historyBean.setMinToMax("BPM " + maxVal + '-' + minVal);
                    } else {
                        historyBean.setMinToMax(minVal + "-" + maxVal + " BPM");

                    }
                    // Blocks where both bounds stay 0, meaning no positive reading, are not added.
                    if (minVal != 0 || maxVal != 0) {
                        historyHeart.add(historyBean);
                    }

                    // Everything resets for the next hour. A trailing group of fewer than 12
                    // samples never reaches this point and is dropped.
                    flag = true;
                    maxVal = INDEX_ZERO;
                    minVal = INDEX_ZERO;
                    index = INDEX_ZERO;
                    startTime = INDEX_ZERO;
                }
            }
        }

        // Reversing puts the last block built first, so rows are shown in the reverse of the order
        // in which days and hours were processed.
        Collections.reverse(historyHeart);
        mHeartView.showHistory(historyHeart);
        Log.e(TAG, "historyHeart=" + historyHeart);
    }

    /**
     * Every start re-reads all five ranges from the repository and re-pushes them to the view.
     */
    @Override
    public void start() {
        loadHeartInfo();
    }
}
