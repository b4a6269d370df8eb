/*
 * Holds one world-clock city by name, coordinates and an int offset, filled by hand or from a
 * SystemTimeProtos.SEWorldClockInfo message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SystemTimeProtos;

import java.io.Serializable;

public class WorldClockBean implements Serializable  {

    /**
     * city_name : 圣地亚哥
     * longitude : 123.0
     * latitude : 45.0
     * offset : 19800
     */

    public String city_name;
    public double longitude;
    public double latitude;
    public int offset;

    public WorldClockBean() {

    }

    /**
     * Reads the four message fields one to one, and the message must be non-null. The offset is
     * kept exactly as the message gives it, with no unit conversion.
     */
    public WorldClockBean(SystemTimeProtos.SEWorldClockInfo info) {
        this.city_name = info.getCityName();
        this.longitude = info.getLongitude();
        this.latitude = info.getLatitude();
        this.offset = info.getOffset();
    }

    @Override
    public String toString() {
        return "WorldClockBean{" +
                "city_name='" + city_name + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", offset=" + offset +
                '}';
    }
}
