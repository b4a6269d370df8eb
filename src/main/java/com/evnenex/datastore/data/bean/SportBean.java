/*
 * Holds one page of a paged history reply: an update time, the page count for fetching further
 * pages and the list of records. Every field has a getter but no setter. Each starts at 0 or null,
 * so a reply without a list yields null rather than an empty list.
 */
package com.evnenex.datastore.data.bean;

import java.util.List;

/**
 * One page of phone run or ride records downloaded from the server (run/getHistory, ride/getHistory).
 */
public class SportBean {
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

    /**
     * Each history bean declares its own PageInfoBean, so this type is not shared with StepBean's
     * or the others'.
     */
    public static class PageInfoBean {
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }

    public static class ListBean {
        private long startTime;
        private long endTime;
        private int timeTotal;
        /**
         * Kept as raw text; nothing in this class parses the track.
         */
        private String trackList;
        private int type;
        private float distanceTotal;
        private float calorie;
        private int speedAverage;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getTimeTotal() {
            return timeTotal;
        }

        public String getTrackList() {
            return trackList;
        }

        public int getType() {
            return type;
        }

        public float getDistanceTotal() {
            return distanceTotal;
        }

        public float getCalorie() {
            return calorie;
        }

        public int getSpeedAverage() {
            return speedAverage;
        }
    }
}
