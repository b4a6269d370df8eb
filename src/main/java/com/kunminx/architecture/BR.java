/*
 * Integer ids for data-binding variables, one per bound name: _all is 0, and the rest run from 1
 * to 13 in alphabetical order.
 */
package com.kunminx.architecture;

public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int alarmEntity = 2;
    public static final int click = 3;
    public static final int deviceData = 4;
    public static final int deviceFunction = 5;
    public static final int deviceVm = 6;
    public static final int navBarClick = 7;
    public static final int navBarState = 8;
    public static final int onCheckedChange = 9;
    public static final int recordVm = 10;
    public static final int state = 11;
    public static final int urlPath = 12;
    public static final int vm = 13;
}
