// Stand-in for the vendor SDK's WeatherErrorConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class WeatherErrorConfig {
    private int errorInfoType;

    public int getErrorInfoType() { return errorInfoType; }
}
