/*
 * Holds one page of daily step records together with an update time and the page count. The fields
 * are read-only through getters and start at 0 or null, so a reply without a list gives null
 * rather than an empty list.
 */
package com.evnenex.datastore.data.bean;

import java.util.List;

/**
 * One page of step days downloaded from the server (stepDetail/getStep).
 */
public class StepBean {
    private int update_time;
    private PageInfoBean pageInfo;
    private List<ListBean> list;

    public int getUpdateTime() {
        return update_time;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PageInfoBean {
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }

    /**
     * One day's totals for a user and device serial: step count, calorie and distance.
     */
    public static class ListBean {
        private int userId;
        private String sn;
        private int time;
        private int count;
        private float calorie;
        private float distance;
        /**
         * Raw text; this class does not split the detail into parts.
         */
        private String detail;

        public int getUserId() {
            return userId;
        }

        public String getSn() {
            return sn;
        }

        public int getTime() {
            return time;
        }

        public int getCount() {
            return count;
        }

        public float getCalorie() {
            return calorie;
        }

        public float getDistance() {
            return distance;
        }

        public String getDetail() {
            return detail;
        }
    }
}
