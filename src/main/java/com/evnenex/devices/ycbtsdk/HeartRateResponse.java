/*
 * Envelope pairing a status code and a data type with a list of heart rate entries.
 */
package com.evnenex.devices.ycbtsdk;

import java.util.List;

public class HeartRateResponse {
    public int code;
    public List<HeartRateDataBean> data;
    public int dataType;
}
