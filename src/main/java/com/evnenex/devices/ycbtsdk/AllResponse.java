/*
 * Response envelope with a status code, a data type and a list of entries.
 */
package com.evnenex.devices.ycbtsdk;

import java.util.List;

public class AllResponse {
    public int code;
    public List<AllDataBean> data;
    public int dataType;
}
