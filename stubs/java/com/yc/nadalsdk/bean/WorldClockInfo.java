// Stand-in for the vendor SDK's WorldClockInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class WorldClockInfo {
    public String getCityName() { return cityName; }
    public float getTimeZone() { return timeZone; }
    private String cityName;
    private float timeZone;

    public void setCityName(String cityName) { this.cityName = cityName; }

    public void setTimeZone(float timeZone) { this.timeZone = timeZone; }
}
