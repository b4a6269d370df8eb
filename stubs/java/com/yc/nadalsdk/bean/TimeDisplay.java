// Stand-in for the vendor SDK's TimeDisplay bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class TimeDisplay {
    private int timeFormat;

    public void setTimeFormat(int timeFormat) { this.timeFormat = timeFormat; }
}
