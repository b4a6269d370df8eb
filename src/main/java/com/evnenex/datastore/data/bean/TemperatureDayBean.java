/*
 * Holds one page of daily temperature summaries with an update time and the page count. The fields
 * are read-only through getters and start at 0 or null, so a reply without a list gives null
 * rather than an empty list.
 */
package com.evnenex.datastore.data.bean;

import java.util.List;

/**
 * One page of temperature days downloaded from the server (bodyHeatDetail/getData).
 */
public class TemperatureDayBean {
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
     * One day for a user and device serial, with the day's highest, lowest and average readings
     * and the most recent one, all as floats.
     */
    public static class ListBean {
        private int userId;
        private String sn;
        private int time;
        private float heatDayMax;
        private float heatDayMin;
        private float heatDayAvg;
        private float recentHeat;
        /**
         * Kept as raw text; this class does not parse the day's readings.
         */
        private String data;

        public int getUserId() {
            return userId;
        }

        public String getSn() {
            return sn;
        }

        public int getTime() {
            return time;
        }

        public float getHeatDayMax() {
            return heatDayMax;
        }

        public float getHeatDayMin() {
            return heatDayMin;
        }

        public float getHeatDayAvg() {
            return heatDayAvg;
        }

        public float getRecentHeat() {
            return recentHeat;
        }

        public String getData() {
            return data;
        }
    }
}
