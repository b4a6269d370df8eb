/*
 * Envelope pairing a status code and a data type with a list of sport entries.
 */
package com.evnenex.devices.ycbtsdk;

import java.util.List;

public class SportResponse {
    public int code;
    public List<SportDataBean> data;
    public int dataType;
}
