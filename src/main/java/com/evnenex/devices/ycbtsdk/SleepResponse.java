/*
 * Envelope pairing a status code and a data type with a list of sleep entries.
 */
package com.evnenex.devices.ycbtsdk;

import java.util.List;

public class SleepResponse {
    public int code;
    public List<SleepDataBean> data;
    public int dataType;
}
