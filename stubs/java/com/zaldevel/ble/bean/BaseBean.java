// Stand-in for the vendor SDK's BaseBean (vendor AAR not available): the date that fitness beans share.
package com.zaldevel.ble.bean;

public class BaseBean {
    public String date;
}
