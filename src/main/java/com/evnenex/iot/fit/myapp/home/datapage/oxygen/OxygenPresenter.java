/*
 * Builds the oxygen screen's data from the watch repository and hands it to the view in one pass:
 * today's hourly chart, the week, month and year charts, and then a list of hourly history
 * entries. loadOxygenInfo does all of this synchronously, and start only calls it. Readings are
 * parsed from JSON strings into OxygenDetailsBean lists, and twelve readings make up one hour. The
 * week, month and year charts are sent only when the repository returns a non-empty list, while
 * the day chart and the history are always sent.
 */
package com.evnenex.iot.fit.myapp.home.datapage.oxygen;

import android.content.Context;
import android.util.Log;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.bean.OxygenDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.OxygenHistoryBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class OxygenPresenter implements OxygenContract.Presenter {

    private static final String TAG = "OxygenPresenter";
    private Context mContext;
    private OxygenContract.View mOxygenView;
    /**
     * Repository singleton that supplies all of the day, week, month, year and history records.
     */
    private MyWatchRepository mWatchRepo;
    private static final int INDEX_ZERO = 0;
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    private static final int INDEX_THREE = 3;
    private static final int INDEX_FOUR = 4;
    private static final int INDEX_FIVE = 5;
    private static final int DAY_31 = 31;
    private static final int DAY_30 = 30;
    private static final int DAY_29 = 29;
    private static final int MAX_VALUE = 6;

    /**
     * Set on each load from the default locale; when true, the history range text puts the max
     * first, as in "99-95" instead of "95-99".
     */
    private boolean isCountry;

    public OxygenPresenter(Context context, OxygenContract.View oxygenView) {
        mContext = context;
        mOxygenView = oxygenView;
        mWatchRepo = WatchRepository.getInstance();
    }

    @Override
    public void loadOxygenInfo() {

        // Only the language code "ar" sets the flag, and every other locale clears it, so a locale
        // change takes effect on the next load.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            isCountry = true;
        } else {
            isCountry = false;
        }
        MyWatchInfo.OxygenDayInfo.OxygenDay today = mWatchRepo.getTodayOxygen(mContext, OkUtils.getPreUserId());

        if (today != null) {
            // The record's data field is JSON holding the list of today's readings.
            OxygenDetailsBean oxygenBean = GsonUtils.toBean(today.data, OxygenDetailsBean.class);
            List<Integer> oxygen = oxygenBean.getOxygen();
            //--------------------- 每12个数据求平均，算作一个小时的平均值
            List<Float> hourOxygenAvg = new ArrayList<>();
            //------------------- 值为0的数据不计入平均的个数
            int k, c;
            float stepSum;
            k = c = 0;
            stepSum = 0;
            for (int i = 0; i < oxygen.size(); i++) {
                // Zero readings add nothing to the sum and are not counted in k, so they are left
                // out of the average: six readings of 98 and six zeros give 588 / 6 = 98, not 49.
                if (oxygen.get(i) != 0) {
                    k++;
                }
                stepSum += oxygen.get(i);
                c++;
                if (c == 12) {
                    // An all-zero hour has k of 0, so the sum is divided by 1 and the result is 0
                    // rather than NaN. Readings after the last full group of 12 are dropped.
                    hourOxygenAvg.add(stepSum / (k == 0 ? 1 : k));
                    k = c = 0;
                    stepSum = 0;
                }
            }
            Log.e(TAG, "hourOxygenAvg=" + hourOxygenAvg);
            //---------获取x轴字符串集合
            List<String> day = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "",
                    "12", "", "", "15", "", "", "18", "", "", "21", "", "23");
            //--------------- 获取y轴数组
            List<Float> listNum = new ArrayList<>();
            for (int i = 0; i < hourOxygenAvg.size(); i++) {
                listNum.add(hourOxygenAvg.get(i));
            }
            Log.e(TAG, "listNum=" + listNum);
            //----------最高最低
            mOxygenView.dayInit(day, listNum, today.oxygenDayMax, today.oxygenDayMin, mContext.getResources().getString(R.string.oxygen_today));
        } else {
            //---------获取x轴字符串集合
            List<String> day = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "",
                    "12", "", "", "15", "", "", "18", "", "", "21", "", "23");
            //--------------- 获取y轴数组
            List<Float> listNum = Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f);
            //----------最高最低
            mOxygenView.dayInit(day, listNum, 0, 0, mContext.getResources().getString(R.string.oxygen_today));
        }

        // Each entry is one day with its max, min and average; time is in seconds, hence the *
        // 1000L before formatting.
        List<MyWatchInfo.OxygenDayInfo.OxygenDay> weekOxygen = mWatchRepo.getWeekOxygen(mContext);
        Log.e("UTELINEVIEW", (weekOxygen == null ? 0 : weekOxygen.size()) + "-----");

        if (weekOxygen != null && weekOxygen.size() > 0) {
            int maxKcal = 0;
            int min = 0;
            for (MyWatchInfo.OxygenDayInfo.OxygenDay oxyDay : weekOxygen) {
                if (oxyDay.oxygenDayMax > maxKcal) {
                    maxKcal = oxyDay.oxygenDayMax;
                }

                // min takes the next value while it is still 0, and after that only smaller
                // non-zero values, so zero mins are skipped. Mins 0, 97, 95 give 0, then 97, then
                // 95, and the result is 0 only if every day's min is 0.
                if (min == 0) {
                    min = oxyDay.oxygenDayMin;
                } else if (min > oxyDay.oxygenDayMin && oxyDay.oxygenDayMin != 0) {
                    min = oxyDay.oxygenDayMin;
                }
            }
//---------获取x轴字符串集合
            List<String> listX = new ArrayList<>();
            for (int i = 0; i < weekOxygen.size(); i++) {
                // MAX_VALUE is the seventh index: the first and seventh entries get labels from
                // getDateYYMM, the third and fifth get labels from getDateDay, and all the others
                // are blank.
                if (i == 0 || i == MAX_VALUE) {
                    listX.add(DateUtils.getDateYYMM(weekOxygen.get(i).time * 1000L));
                } else {
                    if (i == 2 || i == 4) {
                        listX.add(DateUtils.getDateDay(weekOxygen.get(i).time * 1000L));
                    } else {
                        listX.add("");
                    }
                }
            }
            //--------------- 获取y轴数组
            List<Float> listY = new ArrayList<>();
            for (int i = 0; i < weekOxygen.size(); i++) {
                listY.add((float) weekOxygen.get(i).oxygenDayAvg);
            }
            // The chart title below joins the first and last x labels. With fewer than seven days
            // the last label comes from a blank or day-only index; for example, five days end on
            // the index 4 day label.
            Log.e(TAG, "week listY=" + listY);
            //-------------最高最低
            mOxygenView.weekInit(listX, listY, maxKcal, min, listX.get(0) + " - " + listX.get(listX.size() - 1));
        }

        List<MyWatchInfo.OxygenDayInfo.OxygenDay> monthOxygen = mWatchRepo.getMonthOxygen(mContext);
        if (monthOxygen != null && monthOxygen.size() > 0) {
            int max = 0;
            int min = 0;
            for (MyWatchInfo.OxygenDayInfo.OxygenDay oxyDay : monthOxygen) {
                if (oxyDay.oxygenDayMax > max) {
                    max = oxyDay.oxygenDayMax;
                }

                // Same min rule as the week: the smallest non-zero oxygenDayMin, or 0 if all are
                // 0.
                if (min == 0) {
                    min = oxyDay.oxygenDayMin;
                } else if (min > oxyDay.oxygenDayMin && oxyDay.oxygenDayMin != 0) {
                    min = oxyDay.oxygenDayMin;
                }
            }
//---------获取x轴字符串集合
            List<String> listX = new ArrayList<>();
            for (int i = 0; i < monthOxygen.size(); i++) {
                // Indexes 0 and DAY_29 use getDateYYMM, every sixth index from 6 to 24 uses
                // getDateDay, and the rest are blank.
                if (i == 0 || i == DAY_29) {
                    listX.add(DateUtils.getDateYYMM(monthOxygen.get(i).time * 1000L));
                } else if (i == 6 || i == 12 || i == 18 || i == 24) {
                    listX.add(DateUtils.getDateDay(monthOxygen.get(i).time * 1000L));
                } else {
                    listX.add("");
                }
            }
            //--------------- 获取y轴数组
            List<Float> listY = new ArrayList<>();
            for (int i = 0; i < monthOxygen.size(); i++) {
                listY.add((float) monthOxygen.get(i).oxygenDayAvg);
            }
            Log.e(TAG, "month listY=" + listY);
            //-------------最高最低
            mOxygenView.monthInit(listX, listY, max, min,  listX.get(0) + " - " + listX.get(listX.size() - 1));
        }

        //-------------年
        List<MyWatchInfo.OxygenDayInfo.OxygenDay> yearOxygen = mWatchRepo.getYearOxygen(mContext);

        if (yearOxygen != null && yearOxygen.size() > 0) {
            int max = 0;
            int min = 0;
            for (MyWatchInfo.OxygenDayInfo.OxygenDay oxyDay : yearOxygen) {
                if (oxyDay.oxygenDayMax > max) {
                    max = oxyDay.oxygenDayMax;
                }

                if (min == 0) {
                    min = oxyDay.oxygenDayMin;
                } else if (min > oxyDay.oxygenDayMin && oxyDay.oxygenDayMin != 0) {
                    min = oxyDay.oxygenDayMin;
                }
            }
//---------获取x轴字符串集合
            List<String> listX = new ArrayList<>();
            for (int i = 0; i < yearOxygen.size(); i++) {
                // Indexes 0 and 11 use getDateyyMM, indexes 3, 6 and 9 use getDateMonth, and the
                // rest are blank.
                if (i == 0 || i == 11) {
                    listX.add(DateUtils.getDateyyMM(yearOxygen.get(i).time * 1000L));
                } else if (i == 3 || i == 6 || i == 9) {
                    listX.add(DateUtils.getDateMonth(yearOxygen.get(i).time * 1000L));
                } else {
                    listX.add("");
                }
            }
            //--------------- 获取y轴数组
            List<Float> listY = new ArrayList<>();
            for (int i = 0; i < yearOxygen.size(); i++) {
                listY.add((float) yearOxygen.get(i).oxygenDayAvg);
            }
            Log.e(TAG, "year listY=" + listY);
            //-------------最高最低
            mOxygenView.yearInit(listX, listY, max, min, listX.get(0) + " - " + listX.get(listX.size() - 1));
        }


//---------历史记录

        MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(),
                OkUtils.getPreUserId());

        // Today's date is formatted by getYYMMDD and converted to an int by getStringToDate; that
        // int selects this user's history records for one day.
        int data = DateUtils.getStringToDate(DateUtils.getYYMMDD(System.currentTimeMillis()));
        List<MyWatchInfo.OxygenDayInfo.OxygenDay> oxyDayList = mWatchRepo.getOneDayHistoryOxygen(mContext, user.id, data);
        List<OxygenHistoryBean> historyOxygen = new ArrayList<>();
        for (int i = 0; i < oxyDayList.size(); i++) {
            //---每12个数据（每5分钟一个）分为一小时一组，时间戳取组内第一个数据的时间
            String data_str = oxyDayList.get(i).data;
            // Records with null or empty data are skipped rather than parsed.
            if (data_str != null && data_str.length() > 0) {
                OxygenDetailsBean oxygenBean = GsonUtils.toBean(data_str, OxygenDetailsBean.class);
                List<Integer> oxygen = oxygenBean.getOxygen();
                int c = 0;
                int dayTime = 0;
                int max = 0;
                int min = 0;
                boolean isFirst = true;
                for (int j = 0; j < oxygen.size(); j++) {
                    if (isFirst) {
                        isFirst = false;
                        // The group start time, in seconds, is the record time plus five minutes
                        // per reading index: the second group starts at j = 12, which is time +
                        // 3600.
                        dayTime = (oxyDayList.get(i).time + (j * 5 * 60));
                    }
                    if (max < oxygen.get(j)) {
                        max = oxygen.get(j);
                    }

                    if (min == 0) {
                        min = oxygen.get(j);
                    } else if (min > oxygen.get(j) && oxygen.get(j) != 0) {
                        min = oxygen.get(j);
                    }

                    c++;
                    if (c == 12) {
                        OxygenHistoryBean bean = new OxygenHistoryBean();
                        // The label runs from the group's start to one hour later, both formatted
                        // by getDateToString from milliseconds.
                        bean.setTime(DateUtils.
                                getDateToString(dayTime * 1000L) + "-" + DateUtils.getDateToString(dayTime * 1000L + 3600L * 1000L));
                        // Only the order of the range text depends on the flag; setMaxOxygen gets
                        // the group max either way, and the adapter picks the row's state from it.
                        if (isCountry){
                            bean.setMinToMax(max + "-" + min);
                            bean.setMaxOxygen(max);
                        }else {
                            bean.setMinToMax(min + "-" + max);
                            bean.setMaxOxygen(max);
                        }
                        // A group whose max and min both stay 0, as with twelve zero readings,
                        // adds no entry, but the counters still reset before the next group.
                        if (min != 0 || max != 0) {
                            historyOxygen.add(bean);
                        }
                        max = 0;
                        min = 0;
                        dayTime = 0;
                        c = 0;
                        isFirst = true;
                    }
                }
            }
        }
        // Groups are built in record order and time order, so reversing shows the last one built
        // first. A record's readings after its last full group of 12 never form an entry.
        Collections.reverse(historyOxygen);
        mOxygenView.showHistory(historyOxygen);
        Log.e(TAG, "historyOxygen=" + historyOxygen);
    }

    @Override
    public void start() {
        // All loading happens inside this call, on the calling thread.
        loadOxygenInfo();
    }
}
