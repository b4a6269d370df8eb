/*
 * Holds one page of workouts recorded by the watch, together with an update time and the page
 * count. The fields are read-only through getters and start at 0 or null, so a reply without a
 * list gives null rather than an empty list.
 */
package com.evnenex.datastore.data.bean;

import java.util.List;

/**
 * One page of watch workouts downloaded from the server (sport/get).
 */
public class WatchSportBean {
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
     * One workout for a device serial: its start time as an int, its duration and type, and the
     * totals it gathered, with sportType and sportUIType kept as separate values.
     */
    public static class ListBean {
        private String sn;
        private int startTime;
        private int duration;
        private int sportType;
        private float calories;
        /**
         * Raw text; this class does not parse the heart readings.
         */
        private String heartOrigin;
        private int maxHeart;
        private int minHeart;
        private int step;
        private int sportUIType;
        private float sportDistance;
        private int sportHR;
        /**
         * Separate counters for steps, the skipping count and sportHR, so a workout can fill only
         * some of them.
         */
        private int skippingCount;

        public String getSn() {
            return sn;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getDuration() {
            return duration;
        }

        public int getSportType() {
            return sportType;
        }

        public float getCalories() {
            return calories;
        }

        public String getHeartOrigin() {
            return heartOrigin;
        }

        public int getMaxHeart() {
            return maxHeart;
        }

        public int getMinHeart() {
            return minHeart;
        }

        public int getStep() {
            return step;
        }

        public int getSportUIType() {
            return sportUIType;
        }

        public float getSportDistance() {
            return sportDistance;
        }

        public int getSportHR() {
            return sportHR;
        }

        public int getSkippingCount() {
            return skippingCount;
        }
    }
}
