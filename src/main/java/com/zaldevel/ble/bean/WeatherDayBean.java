/*
 * Holds a weather report for one place: the time it was taken as six separate int parts, two
 * location strings, and a list of Data entries with one set of readings each. The list starts
 * empty and callers add entries to it, and nothing here limits its size or orders it. Compared
 * with the hourly bean's Data, this Data also carries aqi and sunrise and sunset strings.
 */
package com.zaldevel.ble.bean;

import java.util.ArrayList;
import java.util.List;

public class WeatherDayBean {
    /**
     * The date and time parts are stored as given with no range checks, so month and hour keep
     * whatever numbering the caller uses.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    //城市gps坐标，格式：经度,纬度
    public String cityName;
    //回传地区，格式：区,地级市,省份。示例（东城区,北京市,北京）
    public String locationName;
    /**
     * Starts as an empty list so toString can call list.toString(), and replacing it with null
     * makes toString throw NullPointerException.
     */
    public List<Data> list = new ArrayList<>();

    public WeatherDayBean() {
    }

    public static class Data {
        //当前温度
        public int now_temperature;
        //当前最低温度
        public int low_temperature;
        //当前最高温度
        public int high_temperature;
        //当前湿度
        public int humidity;
        //AQI
        public int aqi;
        //当前天气id
        public int weather_id;
        //当前天气名称
        public String weather_name;
        //风速（当天最高风速等级）
        public int Wind_speed;
        //风向
        public int wind_info;
        //降雨概率
        public int Probability_of_rainfall;
        /**
         * 日出时间
         */
        public String sun_rise;
        /**
         * 日落时间
         */
        public String sun_set;

        @Override
        public String toString() {
            return "Data{" +
                    "now_temperature=" + now_temperature +
                    ", low_temperature=" + low_temperature +
                    ", high_temperature=" + high_temperature +
                    ", humidity=" + humidity +
                    ", aqi=" + aqi +
                    ", weather_id=" + weather_id +
                    ", weather_name='" + weather_name + '\'' +
                    ", Wind_speed=" + Wind_speed +
                    ", wind_info=" + wind_info +
                    ", Probability_of_rainfall=" + Probability_of_rainfall +
                    ", sun_rise='" + sun_rise + '\'' +
                    ", sun_set='" + sun_set + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "WeatherDayBean{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                ", cityName='" + cityName + '\'' +
                ", locationName='" + locationName + '\'' +
                ", list=" + list.toString() +
                '}';
    }
}
