// Stand-in for the vendor SDK's TodayWeatherConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class TodayWeatherConfig {
    private String cityName;
    private int currentTemperature;
    private String publishSource;
    private int unit;
    private int publishTime;
    private int lowest;
    private int highest;
    private int hum;
    private int uv;
    private int phenomenon;

    public void setCityName(String cityName) { this.cityName = cityName; }

    public void setCurrentTemperature(int currentTemperature) { this.currentTemperature = currentTemperature; }

    public void setPublishSource(String publishSource) { this.publishSource = publishSource; }

    public void setUnit(int unit) { this.unit = unit; }

    public void setPublishTime(int publishTime) { this.publishTime = publishTime; }

    public void setLowest(int lowest) { this.lowest = lowest; }

    public void setHighest(int highest) { this.highest = highest; }

    public void setHum(int hum) { this.hum = hum; }

    public void setUv(int uv) { this.uv = uv; }

    public void setPhenomenon(int phenomenon) { this.phenomenon = phenomenon; }
}
