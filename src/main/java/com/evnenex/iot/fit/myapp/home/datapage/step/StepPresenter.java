/*
 * Reads step records from the watch repository and turns them into bar-chart data for the
 * StepContract view. start() calls loadStepInfo, which works in four passes in this order: 24
 * hourly bars for today, then 7 daily bars, then 30 daily bars, then 12 monthly bars. Each pass
 * pushes its result through one of the view's dayInit, weekInit, monthInit and yearInit methods.
 * Every pass follows the same pattern: collect raw counts while tracking the maximum, then scale
 * each bar as its count divided by that maximum.
 */
package com.evnenex.iot.fit.myapp.home.datapage.step;

import android.content.Context;
import android.util.Log;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.bean.StepDetailsBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GPSUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.List;

public class StepPresenter implements StepContract.Presenter {
    private static final String TAG = StepPresenter.class.getSimpleName();

    /**
     * The view is final and receives every result; the presenter never calls the view with null.
     */
    private final StepContract.View mStepView;
    private Context mContext;
    private MyWatchRepository mWatchRepo;


    public StepPresenter(Context context, StepContract.View stepView) {
        mStepView = stepView;
        mContext = context;
        // The repository comes from WatchRepository's shared instance, so every presenter reads
        // the same store.
        mWatchRepo = WatchRepository.getInstance();
    }

    @Override
    public void start() {
        loadStepInfo();
        loadStepHistory();
    }

    /**
     * Runs synchronously on the caller's thread. The loading indicator is dismissed before any
     * chart data is computed.
     */
    @Override
    public void loadStepInfo() {
        mWatchRepo.getUserByUsrID(mContext, OkUtils.getPreUserId());
        mStepView.dismissLoading();
        LogUtils.e(TAG, "sn===" + OkUtils.getPreSN());
        MyWatchInfo.StepDayInfo.StepDay stepToday = mWatchRepo.getTodayStep(mContext, OkUtils.getPreUserId()); //当天的数据；
        Integer.valueOf(DateUtils.getDateHour(System.currentTimeMillis()));//当前时间的小时;

        // With no record for today, the view still gets 24 empty bars, "0" steps, no maximum and a
        // fixed target of "10000".
        if (stepToday == null) { //如果当天步数为空时
            Log.e("wwqe", "------");
            List<ColumnarItem> items = new ArrayList<>();//24小时，没有步数；
            for (int i = 0; i < 24; i++) {
                ColumnarItem item = new ColumnarItem();
                items.add(item);
            }
            mStepView.dayInit(items, "0", null, "10000", GPSUtils.showUnitDistance(mContext, 0f));
        } else if (stepToday != null) { //当天步数不为空时
            // When today's record has no detail data, the day chart gets 24 empty bars.
            if (stepToday.data != null) {//当天步数不为空    且步数的详细不为空时
                // stepToday.data is a JSON string that GsonUtils maps onto StepDetailsBean. Its
                // step list is read by hour index from 0 to 23.
                StepDetailsBean stepDetailsBean = GsonUtils.toBean(stepToday.data, StepDetailsBean.class);//步数info
                List<ColumnarItem> items = new ArrayList<>();
                List<Integer> stepList = stepDetailsBean.getStep();//当天24小时步数列表；
                LogUtils.e(TAG, "items=" + stepList);
                int max = 0;
                // One pass both sets each hour's value and finds the busiest hour. If the step
                // list is null, the 24 items keep no value and max stays 0.
                for (int i = 0; i < 24; i++) {//获取每一小时的步数到item,然后得出最大步数；
                    ColumnarItem item = new ColumnarItem();
                    if (stepList != null) { item.setValue("" + stepList.get(i));}
                    if (stepList != null && max < stepList.get(i)) max = stepList.get(i);
                    LogUtils.e(TAG, "item.value=" + item.getValue());
                    items.add(item);
                }
                String stepsReach = max + ""; //得到最大步数，
                //把当天每个小时的步数转为柱状图；
                for (int i = 0; i < 24; i++) {
                    ColumnarItem itemTemp = items.get(i);
                    String strTemp = itemTemp.getValue();
                    if (strTemp == null || strTemp.length() <= 0) {
                        strTemp = "0";
                    }
                    // An empty value counts as "0". Only positive hours are divided, and a
                    // positive hour means max is at least that value, so the divisor is never
                    // zero. For example, 500 steps in an hour with a maximum of 2000 gives a bar
                    // ratio of 0.25.
                    float valueOf = Float.valueOf(strTemp);
                    if (valueOf > 0) {
                        itemTemp.setRatio(valueOf / Float.valueOf(stepsReach));
                    } else {
                        itemTemp.setRatio(0f);
                    }
                }
                Log.e("wwqe", stepToday.step + "------");
                MyApplication.getSpDeviceTools().get_step();
                // Passes today's total, the largest hourly count, a "total/10000" progress string
                // and the distance formatted by GPSUtils for the user's unit.
                mStepView.dayInit(items, stepToday.step + "", stepsReach, stepToday.step + "/10000", GPSUtils.showUnitDistance(mContext, stepToday.distance));
            } else {
                // The record exists but has no hourly detail, so the bars stay empty while the
                // total and distance still come from the record.
                List<ColumnarItem> items = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    items.add(new ColumnarItem());
                }
                mStepView.dayInit(items, stepToday.step + "", null, stepToday.step + "/10000", GPSUtils.showUnitDistance(mContext, stepToday.distance));
            }
        }
        // The code reads indexes 0 to 6, so the week list needs at least 7 entries. Each entry's
        // time is in seconds and is multiplied by 1000 to get milliseconds.
        List<MyWatchInfo.StepDayInfo.StepDay> weekStepsList = mWatchRepo.getWeekStep(mContext);
        List<ColumnarItem> items = new ArrayList<>();
        int max = 0;
        int step = 0;
        int actualDay = 0;
        int distance = 0;
        int calories = 0;
        int avgSteps = 0;
        String date = "";
        for (int i = 0; i < 7; i++) {
            ColumnarItem item = new ColumnarItem();
            step = step + weekStepsList.get(i).step;
            // The int cast truncates the running sum after each addition, so fractions are lost
            // day by day. For example, days of 1.6 and 1.6 add up to 2, not 3.
            distance = (int) (distance + weekStepsList.get(i).distance);     //距离
            calories = (int) (calories + weekStepsList.get(i).calories);
            if (weekStepsList.get(i).step > 0) actualDay++;//判断日期，算出有步数的天数，计算平均步数；
            item.setValue("" + weekStepsList.get(i).step);
            LogUtils.e(TAG, "item.value=" + item.getValue());
            long dateNew = weekStepsList.get(i).time * 1000L;
            // The strict comparison keeps the earliest day among ties. With steps 0, 3000, 5000,
            // 5000, the maximum is 5000 and date takes the label of index 2.
            if (max < weekStepsList.get(i).step) {
                max = weekStepsList.get(i).step;
                date = DateUtils.getDateYYMM(dateNew);
            }
            // Only the end bars get a full YYMM date, indexes 2 and 4 get a day label, and the
            // remaining labels are blank.
            if (i == 0 || i == 6) {//最前面和最后面用YYMM 中间用DDMM；
                item.setLabel(DateUtils.getDateYYMM(dateNew));
            }else if ((i ==2 || i==4)){
                item.setLabel(DateUtils.getDateDay(dateNew));
            }
            else {
                item.setLabel("");
            }
            items.add(item);
        }
        String stepsReach = max + ""; //得到最大步数，
        //把本周每天的步数转为柱状图；
        for (int i = 0; i < 7; i++) {
            ColumnarItem itemTemp = items.get(i);
            String strTemp = itemTemp.getValue();
            if (strTemp == null || strTemp.length() <= 0) {
                strTemp = "0";
            }
            float valueOf = Float.valueOf(strTemp);
            if (valueOf > 0) {
                itemTemp.setRatio(valueOf / Float.valueOf(stepsReach));
            } else {
                itemTemp.setRatio(0f);
            }
        }
        // The average counts only days with steps, and no active days gives 0. Integer division
        // truncates, so 10000 steps over 3 active days averages 3333.
        avgSteps = (actualDay == 0) ? 0 : step / actualDay;
        // The arguments go in this order: bars, total as a string, maximum as a string, maximum as
        // an int, the maximum's date, the average, distance and calories.
        mStepView.weekInit(items, step + "", stepsReach, max, date, avgSteps, distance, calories);

        // This is the same pass as the week over 30 entries, which must all be present. Full
        // labels go at 0 and 29 and day labels at 6, 12, 18 and 24.
        List<MyWatchInfo.StepDayInfo.StepDay> monthStepsList = mWatchRepo.getMonthStep(mContext);
        List<ColumnarItem> itemsM = new ArrayList<>();
        int maxM = 0;
        int stepM = 0;
        int actualDayM = 0;
        int distanceM = 0;
        int caloriesM = 0;
        int avgStepsM = 0;
        String dateM = "";
        for (int i = 0; i < 30; i++) {
            ColumnarItem item = new ColumnarItem();
            stepM = stepM + monthStepsList.get(i).step;
            distanceM = (int) (distanceM + monthStepsList.get(i).distance);
            caloriesM = (int) (caloriesM + monthStepsList.get(i).calories);
            if (monthStepsList.get(i).step > 0) actualDayM++;//判断日期，算出有步数的天数，计算平均步数；
            item.setValue("" + monthStepsList.get(i).step);
            LogUtils.e(TAG, "item.value=" + item.getValue());
            long dateNew = monthStepsList.get(i).time * 1000L;
            Log.e(TAG, "labelTime=" + dateNew);
            if (maxM < monthStepsList.get(i).step) {
                maxM = monthStepsList.get(i).step;
                dateM = DateUtils.getDateYYMM(dateNew);
            }
            if (i == 0 || i == 29) {//最前面和最后面用YYMM 中间用DDMM；
                item.setLabel(DateUtils.getDateYYMM(dateNew));
            }else if ((i ==6 || i==12||i==18||i==24)){
                item.setLabel(DateUtils.getDateDay(dateNew));
            }   else {
                item.setLabel("");
            }
            itemsM.add(item);
        }
        String stepsReachM = maxM + ""; //得到最大步数，
        //把当月每天的步数转为柱状图；
        for (int i = 0; i < 30; i++) {
        ColumnarItem itemTemp = itemsM.get(i);
        String strTemp = itemTemp.getValue();
                if (strTemp == null || strTemp.length() <= 0) {
        strTemp = "0";}
        float valueOf = Float.valueOf(strTemp);
        if (valueOf > 0) {
        itemTemp.setRatio(valueOf / Float.valueOf(stepsReachM));} else {
        itemTemp.setRatio(0f);}
        }
        // The average is again per active day, so days with zero steps do not lower it.
        avgStepsM = (actualDayM == 0) ? 0 : stepM / actualDayM;
        mStepView.monthInit(itemsM, stepM + "", stepsReachM, maxM, dateM, avgStepsM, distanceM, caloriesM);

        // This is the same pass over 12 entries, one per month. It uses the yyMM helper for the
        // ends and the month helper at 3, 6 and 9.
        List<MyWatchInfo.StepDayInfo.StepDay> yearStepsList = mWatchRepo.getYearStep(mContext);
        List<ColumnarItem> itemsY = new ArrayList<>();
        int maxY = 0;
        int stepY = 0;
        int actualDayY = 0;
        int distanceY = 0;
        int caloriesY = 0;
        int avgStepsY = 0;
        String dateY = "";
        for (int i = 0; i < 12; i++) {
            ColumnarItem item = new ColumnarItem();
            stepY = stepY + yearStepsList.get(i).step;
            distanceY = (int) (distanceY + yearStepsList.get(i).distance);
            caloriesY = (int) (caloriesY + yearStepsList.get(i).calories);
            // Here actualDayY counts months with any steps, so the average below is per active
            // month. For example, 60000 steps over 2 active months gives 30000.
            if (yearStepsList.get(i).step > 0) actualDayY++;//算出有步数的月数，计算平均步数；
            item.setValue("" + yearStepsList.get(i).step);
            LogUtils.e(TAG, "item.value=" + item.getValue());
            long dateNew = yearStepsList.get(i).time * 1000L;
            Log.e(TAG, "labelTime=" + dateNew);
            if (maxY < yearStepsList.get(i).step) {
                maxY = yearStepsList.get(i).step;
                dateY = DateUtils.getDateyyMM(dateNew);
            }
            if (i == 0 || i == 11) {//最前面和最后面用yyMM 中间用月份；
                item.setLabel(DateUtils.getDateyyMM(dateNew));
            }else if ((i ==3 || i==6||i==9)){
                item.setLabel(DateUtils.getDateMonth(dateNew));
            }   else {
                item.setLabel("");
            }
            itemsY.add(item);
        }
        String stepsReachY = maxY + ""; //得到最大步数，
        //把当年每月的步数转为柱状图；
        for (int i = 0; i < 12; i++) {
        ColumnarItem itemTemp = itemsY.get(i);
        String strTemp = itemTemp.getValue();
                if (strTemp == null || strTemp.length() <= 0) {
        strTemp = "0";}
        float valueOf = Float.valueOf(strTemp);
        if (valueOf > 0) {
        itemTemp.setRatio(valueOf / Float.valueOf(stepsReachY));} else {
        itemTemp.setRatio(0f);}
        }
        avgStepsY = (actualDayY == 0) ? 0 : stepY / actualDayY;
        mStepView.yearInit(itemsY, stepY + "", stepsReachY, maxY, dateY, avgStepsY, distanceY, caloriesY);

    }

    @Override
    public void loadStepHistory() {

    }
}
