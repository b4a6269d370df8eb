/*
 * Builds every chart and list for the temperature page from locally stored watch records and hands
 * them to the view. loadTemperatureInfo, also run by start, works in a fixed order. Today's
 * samples become 24 hourly averages for dayInit. Week, month and year records each then give a
 * max, a min, sparse axis labels and daily averages. Finally today's records are cut into hourly
 * history rows for showHistory. Week, month and year callbacks are skipped when the repository
 * returns null or empty, while the day chart always gets a call, falling back to 24 zeros.
 */
package com.evnenex.iot.fit.myapp.home.datapage.temperature;

import android.content.Context;
import android.util.Log;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.bean.TemperatureDetailsBean;
import com.evnenex.iot.fit.beniodata.bean.TemperatureHistoryBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.TemperatureDayInfo.TemperatureDay;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.TemperatureUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TemperaturePresenter implements TemperatureContract.Presenter {
    private static final int INDEX_ZERO = 0;
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    private static final int INDEX_THREE = 3;
    private static final int INDEX_FOUR = 4;
    private static final int INDEX_FIVE = 5;
    private static final int MAX_VALUE = 6;
    private static final int DAY_29 = 29;
    private static final int DAY_30 = 30;
    private static final int DAY_31 = 31;
    private static final String TAG = TemperaturePresenter.class.getSimpleName();
    private TemperatureContract.View mTemperatureView;
    private Context mContext;
    private MyWatchRepository mWatchRepo;
    /**
     * True when the default locale's language is Arabic; history range strings are then written
     * max first.
     */
    private boolean isCountry;

    public TemperaturePresenter(Context mContext, TemperatureContract.View mTemperatureView) {
        this.mContext = mContext;
        this.mTemperatureView = mTemperatureView;
        mWatchRepo = WatchRepository.getInstance();
    }

    @Override
    public void start() {
        loadTemperatureInfo();
    }

    @Override
    public void loadTemperatureInfo() {
        // Recomputed on every load, so a locale change between loads is reflected in the next
        // history list.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            isCountry = true;
        }else {
            isCountry = false;
        }

        TemperatureDay today = mWatchRepo.getTodayTemperature(mContext, OkUtils.getPreUserId());
        if (today != null) {
            // today.data holds JSON whose temperature list is read as one sample per five minutes,
            // twelve per hour.
            TemperatureDetailsBean details = GsonUtils.toBean(today.data, TemperatureDetailsBean.class);
            //记录一天的温度平均
            int i_n = 0;
            int temperate_index = 0;
            List<Float> hourTemperatureAvg = new ArrayList<>();
            float temperate_sums=0;
            //记录一天的温度
            List<Float> temperature = details.getTemperature();
            for (int i = 0; i < temperature.size(); i++) {
                if (temperature.get(i) != 0) {
                    i_n++;
                }
                temperate_sums+= temperature.get(i);
                temperate_index++;
                // Only complete groups of twelve produce an average; a trailing partial group is
                // dropped, so 288 samples yield 24 values.
                if (temperate_index==12) {
                    hourTemperatureAvg.add(TemperatureUtils.getTemperatureRetainOne((temperate_sums / (i_n == 0 ? 1 : i_n))));
                    temperate_sums=0;
                    i_n = 0;
                    temperate_index=0;
                }
            }

            Log.e(TAG, "hourTemperatureAvg=" + hourTemperatureAvg);
            // 24 labels, one per hourly average, with text only every third hour plus 23 on the
            // last slot.
            List<String> listX = Arrays.asList("0", "", "", "3", "", "", "6",
                    "", "", "9", "", "", "12", "", "", "15",
                    "", "", "18", "", "", "21", "", "23");

            // Copies every average unchanged, zero hours included.
            List<Float> listNonZero = new ArrayList<>();
            for (int i = 0; i < hourTemperatureAvg.size(); i++) {
               listNonZero.add(hourTemperatureAvg.get(i));
            }

            Log.e(TAG, "listNum=" + listNonZero);
            // The axis range uses the record's stored day max and min, not values recomputed from
            // the averages.
            mTemperatureView.dayInit(listX, listNonZero,today.temperatureDayMax,today.temperatureDayMin,mContext.getResources().getString(R.string.temperature_title_today));
        }else {
            List<String> listX = Arrays.asList("0", "", "", "3", "", "", "6",
                    "", "", "9", "", "", "12", "", "", "15",
                    "", "", "18", "", "", "21", "", "23");
            List<Float> listY = Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f);
            // With no record for today the chart still gets 24 zero points and a 0 to 0 range.
            mTemperatureView.dayInit(listX, listY,0,0,mContext.getResources().getString(R.string.temperature_title_today));
        }

        //week
        List<TemperatureDay> week = mWatchRepo.getWeekTemperature(mContext);
        Log.e("UTELINEVIEW", (week == null ? 0 : week.size()) + "-----");
        if (week != null && week.size() > 0) {
            //获取区间最高/最低点
            float max = 0;
            float min = 0;
            for (TemperatureDay item : week) {
                if (item.temperatureDayMax > max) {
                    max = item.temperatureDayMax;
                }
                if (min == 0) {
                    min = item.temperatureDayMin;
                } else {
                    if ((min > item.temperatureDayMin) && item.temperatureDayMin != 0) {
                        min = item.temperatureDayMin;
                    }
                }
            }
            List<String> listX = new ArrayList<>();
            for (int i = 0; i < week.size(); i++) {
                // Positions 0 and 6 get a year-month label and 2 and 4 a day label, the rest stay
                // empty; with six entries the last label is empty and so is the title's end.
                if (i == 0 || i == 6) {
                    // Record times are in seconds and are multiplied by 1000L for the millisecond
                    // date helpers.
                    listX.add(DateUtils.getDateYYMM(week.get(i).time * 1000L));
                } else if (i == 2 || i == 4) {
                    listX.add(DateUtils.getDateDay((week.get(i).time) * 1000L));
                } else {
                    listX.add("");
                }
            }
            // 平均温度Y
            List<Float> listY = new ArrayList<>();
            for (int i = 0; i < week.size(); i++) {
                //保留一位小数
                float temperature=TemperatureUtils.getTemperatureRetainOne(week.get(i).temperatureDayAvg);
                listY.add(temperature);
            }
            Log.e(TAG, "week listY=" + listY);
            // The title joins the first and last labels, e.g. the year-month labels at positions 0
            // and 6 of a seven-day list.
            mTemperatureView.weekInit(listX, listY,max,min,listX.get(0)+" - "+listX.get(listX.size()-1));
        }

        //month
        List<TemperatureDay> month = mWatchRepo.getMonthTemperature(mContext);
        if (month != null && month.size() > 0) {
            float max = 0;
            float min = 0;
            for (TemperatureDay item : month) {
                if (item.temperatureDayMax > max) {
                    max = item.temperatureDayMax;
                }
                if (min == 0) {
                    min = item.temperatureDayMin;
                } else {
                    if ((min > item.temperatureDayMin) && item.temperatureDayMin != 0) {
                        min = item.temperatureDayMin;
                    }
                }
            }
            List<String> listX = new ArrayList<>();
            for (int i = 0; i < month.size(); i++) { //0,6,12,18,24
                // For a 30-entry month the ends (0 and DAY_29) get year-month labels and every
                // sixth day in between a day label.
                if (i == 0 || i == DAY_29) {
                    listX.add(DateUtils.getDateYYMM(month.get(i).time * 1000L));
                } else if (i == 6 || i == 12
                        || i == 18
                        || i == 24) {
                    listX.add(DateUtils.getDateDay(month.get(i).time * 1000L));
                } else {
                    listX.add("");
                }
            }
            // 平均温度Y
            List<Float> listY = new ArrayList<>();
            for (int i = 0; i < month.size(); i++) {
                // Month averages are passed through without the one-decimal rounding applied to
                // the week series.
                float temperature=month.get(i).temperatureDayAvg;
                listY.add(temperature);
            }
            Log.e(TAG, "month listY=" + listY);
            mTemperatureView.monthInit(listX, listY,max,min,listX.get(0)+" - "+listX.get(listX.size()-1));
        }

        //year
        List<TemperatureDay> year = mWatchRepo.getYearTemperature(mContext);
        if (year != null && year.size() > 0) {
            float max = 0;
            float min = 0;
            for (TemperatureDay item : year) {
                if (item.temperatureDayMax > max) {
                    max = item.temperatureDayMax;
                }
                if (min == 0) {
                    min = item.temperatureDayMin;
                } else {
                    if ((min > item.temperatureDayMin) && item.temperatureDayMin != 0) {
                        min = item.temperatureDayMin;
                    }
                }
            }
            List<String> listX = new ArrayList<>();
            for (int i = 0; i < year.size(); i++) {  //0,3,6,9,11
                // For twelve entries the ends 0 and 11 get a year-month label from getDateyyMM and
                // positions 3, 6 and 9 a month label.
                if (i == 0 || i == 11) {
                    listX.add(DateUtils.getDateyyMM(year.get(i).time * 1000L));
                } else if (i == 3 || i == 6
                        || i == 9
                        ) {
                    listX.add(DateUtils.getDateMonth(year.get(i).time * 1000L));
                } else {
                    listX.add("");
                }
            }
            // 平均温度Y
            List<Float> listY = new ArrayList<>();
            for (int i = 0; i < year.size(); i++) {
                float temperature=year.get(i).temperatureDayAvg;
                listY.add( temperature);
            }
            Log.e(TAG, "year listY=" + listY);
            mTemperatureView.yearInit(listX, listY,max,min,listX.get(0)+" - "+listX.get(listX.size()-1));
        }

        MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
        // Today's date is formatted and parsed back into the int key that selects today's history
        // records.
        int keyTime = DateUtils.getStringToDate(DateUtils.getYYMMDD(System.currentTimeMillis()));
        List<TemperatureDay> dayList = mWatchRepo.getOneDayHistoryTemperature(mContext, user.id, keyTime);
        List<TemperatureHistoryBean> historyTemperature = new ArrayList<>();
        for (int i = 0; i < dayList.size(); i++) {
            String detail=dayList.get(i).data;
            // Records with null or empty data are skipped.
            if (detail!=null&&detail.length()>0) {
                TemperatureDetailsBean details = GsonUtils.toBean(dayList.get(i).data, TemperatureDetailsBean.class);
                List<Float> temperature = details.getTemperature();
                // max, min and startTime describe the current group of twelve samples and are
                // reset after each row is built.
                float max = 0;
                float min = 0;
                boolean isFirst=true;
                int startTime = 0;
                int number = 0;
                TemperatureHistoryBean bean;
                //hour=60*60
                //5-min=60*5

                for (int j = 0; j < temperature.size(); j++) {
                   // startTime comes from the first sample of each group: record time plus j * 300
                   // seconds, so j = 12 gives time + 3600, the start of the second hour.
                   if (isFirst){
                       //时间戳以5分钟为间隙，一天有288组数据
                       startTime=dayList.get(i).time+j*5*60;
                       Log.e("wsftemperaturess",dayList.get(i).time+"-----"+startTime);
                       isFirst=false;
                   }
                    float temperature_temp = temperature.get(j);
                    if (max < temperature_temp) {
                        max = temperature_temp;
                    }
                    // Same min rule as the range scan: zero readings are ignored once a nonzero
                    // min has been found.
                    if (min == 0) {
                        min = temperature_temp;
                    } else {
                        if ((min > temperature_temp) && temperature_temp != 0) {
                            min = temperature_temp;
                        }
                    }
                    number++;
                    //12围成一组数据
                    if (number == 12) {
                        // 一个小时 = 60 * 60 * 1000
                        bean = new TemperatureHistoryBean();
                        // The row spans startTime to one hour later; startTime * 1000L is computed
                        // as a long, so large second counts do not overflow int.
                        bean.setTime(DateUtils.getDateToString(startTime*1000L) + "-"
                                + DateUtils.getDateToString(Long.valueOf(startTime*1000L + 3600000)));
                        // With this setting on, min and max are shown through getFahrenheit as
                        // doubles with ℉; otherwise they are rounded to one decimal and shown with
                        // ℃.
                        if (MyApplication.getInstance().ismIsTemperature()) {
                            double minTem = TemperatureUtils.getFahrenheit(min);
                            double maxTem = TemperatureUtils.getFahrenheit(max);
                            // For Arabic the range reads max-min, otherwise min-max; the numeric
                            // max is also kept for the adapter's 37.3 threshold check.
                            if (isCountry) {
                                bean.setMinToMax(maxTem + "-" + minTem + " ℉");
                                bean.setMaxTemperature(maxTem+" ℉");
                                bean.setMaxTemperatureUser((float) maxTem);
                            }else {
                                bean.setMinToMax(minTem + "-" + maxTem + " ℉");
                                bean.setMaxTemperature(maxTem+" ℉");
                                bean.setMaxTemperatureUser((float) maxTem);
                            }
                        } else {
                            float minTem =TemperatureUtils.getTemperatureRetainOne(min);
                            float maxTem =TemperatureUtils.getTemperatureRetainOne(max);
                            if (isCountry) {
                                bean.setMinToMax(maxTem + "-" + minTem + " ℃");
                                bean.setMaxTemperature(maxTem+" ℃");
                                bean.setMaxTemperatureUser(maxTem);
                            }else {
                                bean.setMinToMax(minTem + "-" + maxTem + " ℃");
                                bean.setMaxTemperature(maxTem+" ℃");
                                bean.setMaxTemperatureUser(maxTem);
                            }
                        }
                        //去掉全是0的数据
                        if (min!=0||max!=0) {
                            historyTemperature.add(bean);
                        }
                        min = 0;
                        max = 0;
                        number = 0;
                        isFirst=true;
                        startTime=0;
                    }
                }
            }
        }

        // Reverses the collected order so that, within a day, later hours come first.
        Collections.reverse(historyTemperature);
        mTemperatureView.showHistory(historyTemperature);
        Log.e(TAG, "historyTemperature=" + historyTemperature);
    }


}
