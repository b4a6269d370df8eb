/*
 * Holds hourly weather for one place in the same shape as WeatherDayBean: six int time parts, two
 * location strings and a list of Data readings. Its Data has no aqi and no sunrise or sunset
 * fields, so its toString prints nine values per entry.
 */
package com.zaldevel.ble.bean;

import java.util.ArrayList;
import java.util.List;

public class WeatherPerHourBean {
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
     * Starts as an empty list so callers can add entries at once and toString can call
     * list.toString(), and a null list makes toString throw NullPointerException.
     */
    public List<Data> list = new ArrayList<>();

    public WeatherPerHourBean() {
    }
    /**
     * Each entry is one set of readings, and toString prints its string fields in quotes and its
     * numbers bare.
     */
    public static class Data {
        //当前温度
        public int now_temperature;
        //当前最低温度
        public int low_temperature;
        //当前最高温度
        public int high_temperature;
        //当前湿度
        public int humidity;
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

        @Override
        public String toString() {
            return "Data{" +
                    "now_temperature=" + now_temperature +
                    ", low_temperature=" + low_temperature +
                    ", high_temperature=" + high_temperature +
                    ", humidity=" + humidity +
                    ", weather_id=" + weather_id +
                    ", weather_name='" + weather_name + '\'' +
                    ", Wind_speed=" + Wind_speed +
                    ", wind_info=" + wind_info +
                    ", Probability_of_rainfall=" + Probability_of_rainfall +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "WeatherPerHourBean{" +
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
