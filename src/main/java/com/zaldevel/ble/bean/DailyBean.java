/*
 * Daily activity data for the date from BaseBean, held as three separate series: steps, distance
 * and calories. Each series has its own sampling interval, and nothing here ties the three list
 * lengths together.
 */
package com.zaldevel.ble.bean;

import java.util.List;

public class DailyBean extends BaseBean {

    /**
     * 步数采样间隔
     */
    public int stepsFrequency;

    /**
     * 步数数据
     */
    public List<Integer> stepsData;

    /**
     * 距离采样间隔
     */
    public int distanceFrequency;

    /**
     * 距离数据
     */
    public List<Integer> distanceData;

    /**
     * 热量采样间隔
     */
    public int calorieFrequency;

    /**
     * 热量数据
     */
    public List<Integer> calorieData;

    @Override
    public String toString() {
        // Logs under the label DailyData with one field per line; the distance list is printed
        // under the key distanceFata, so log searches must use that spelling.
        return "DailyData{" +
                "date='" + date + '\'' + ",\n" +
                "stepsFrequency=" + stepsFrequency + ",\n" +
                "stepsData=" + stepsData + ",\n" +
                "distanceFrequency=" + distanceFrequency + ",\n" +
                "distanceFata=" + distanceData + ",\n" +
                "calorieFrequency=" + calorieFrequency + ",\n" +
                "calorieData=" + calorieData +
                '}';
    }
}
