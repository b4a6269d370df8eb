// Stand-in for the vendor SDK's FutureWeatherConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class FutureWeatherConfig {
    private int weatherUpdateTimeStamp;

    public void setWeatherUpdateTimeStamp(int weatherUpdateTimeStamp) { this.weatherUpdateTimeStamp = weatherUpdateTimeStamp; }

    private ArrayList<FutureWeatherConfig.DayWeather> dayWeatherList;

    public void setDayWeatherList(ArrayList<FutureWeatherConfig.DayWeather> dayWeatherList) { this.dayWeatherList = dayWeatherList; }

    public static class DayWeather {
        private int timestamp;
        private int highestTemperature;
        private int lowestTemperature;
        private int phenomenon;

        public void setTimestamp(int timestamp) { this.timestamp = timestamp; }

        public void setHighestTemperature(int highestTemperature) { this.highestTemperature = highestTemperature; }

        public void setLowestTemperature(int lowestTemperature) { this.lowestTemperature = lowestTemperature; }

        public void setPhenomenon(int phenomenon) { this.phenomenon = phenomenon; }
    }
}
