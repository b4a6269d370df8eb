// Stand-in for the vendor SDK's AtmosphereQuery bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class AtmosphereQuery {
    private int pressure;
    public int getPressure() { return pressure; }
    private int pressureDecimal;
    public int getPressureDecimal() { return pressureDecimal; }
    private int unit;
    public int getUnit() { return unit; }
}
