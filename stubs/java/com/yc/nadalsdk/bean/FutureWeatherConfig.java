// Stand-in for the vendor SDK's FutureWeatherConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FutureWeatherConfig {
    private int weatherUpdateTimeStamp;

    public void setWeatherUpdateTimeStamp(int weatherUpdateTimeStamp) { this.weatherUpdateTimeStamp = weatherUpdateTimeStamp; }
}
