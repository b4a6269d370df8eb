/*
 * Holds one activity-duration series: a sampling interval and the list of values, for the date
 * field that comes from BaseBean.
 */
package com.zaldevel.ble.bean;

import java.util.List;

public class ActivityDurationBean extends BaseBean {

    /**
     * 活动时长采样间隔
     */
    public int activityDurationFrequency;

    /**
     * 活动时长数据
     */
    public List<Integer> activityDurationData;

    @Override
    public String toString() {
        // A null list prints as the text null, since string concatenation does not throw on null.
        return "ActivityDurationBean{" +
                "date='" + date + '\'' +
                ", activityDurationFrequency=" + activityDurationFrequency +
                ", activityDurationData=" + activityDurationData +
                '}';
    }
}
