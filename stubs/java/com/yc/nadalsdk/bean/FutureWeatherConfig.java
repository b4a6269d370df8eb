// Stand-in for the vendor SDK's FutureWeatherConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class FutureWeatherConfig {
    public java.util.List<DayWeather> getDayWeatherList() { return dayWeatherList; }
    private java.util.List<HourWeather> hourWeatherList;
    public java.util.List<HourWeather> getHourWeatherList() { return hourWeatherList; }
    public int getWeatherUpdateTimeStamp() { return weatherUpdateTimeStamp; }
    private int weatherUpdateTimeStamp;

    public void setWeatherUpdateTimeStamp(int weatherUpdateTimeStamp) { this.weatherUpdateTimeStamp = weatherUpdateTimeStamp; }

    private ArrayList<FutureWeatherConfig.DayWeather> dayWeatherList;

    public void setDayWeatherList(ArrayList<FutureWeatherConfig.DayWeather> dayWeatherList) { this.dayWeatherList = dayWeatherList; }

    public static class DayWeather {
    public int getHighestTemperature() { return highestTemperature; }
    private int hum;
    public int getHum() { return hum; }
    public int getLowestTemperature() { return lowestTemperature; }
    private int moonPhase;
    public int getMoonPhase() { return moonPhase; }
    private int moonRiseTime;
    public int getMoonRiseTime() { return moonRiseTime; }
    private int moonSetTime;
    public int getMoonSetTime() { return moonSetTime; }
    private int phenomenon;
    public int getPhenomenon() { return phenomenon; }
    private int sunriseTime;
    public int getSunriseTime() { return sunriseTime; }
    private int sunsetTime;
    public int getSunsetTime() { return sunsetTime; }
    public int getTimestamp() { return timestamp; }
    private int uv;
    public int getUv() { return uv; }
        private int timestamp;
        private int highestTemperature;
        private int lowestTemperature;

        public void setTimestamp(int timestamp) { this.timestamp = timestamp; }

        public void setHighestTemperature(int highestTemperature) { this.highestTemperature = highestTemperature; }

        public void setLowestTemperature(int lowestTemperature) { this.lowestTemperature = lowestTemperature; }

        public void setPhenomenon(int phenomenon) { this.phenomenon = phenomenon; }
    }

    public static class HourWeather {
        private int timestamp;
        private int phenomenon;
        private int temperature;
        public int getTimestamp() { return timestamp; }
        public int getPhenomenon() { return phenomenon; }
        public int getTemperature() { return temperature; }
    }
}
