/*
 * Holds one page of heart rate records parsed from JSON shaped like the sample below, with paging
 * counts in PageInfoBean, one ListBean per record and an update time. The field names match the
 * sample's keys, so a field-based JSON mapper fills them directly, and renaming a field changes
 * which key it reads. All three types are plain mutable holders with getters, setters and
 * toString. No value is checked or derived.
 */
package com.evnenex.datastore.data.bean;

import java.util.List;

public class HeartDayBean {
    /**
     * pageInfo : {"pageSize":0,"currentPage":0,"pageCount":0,"total":0}
     * list : [{"id":0,"userId":0,"sn":"","time":0,"heartSleepMax":0,"heartSleepMin":0,"heartSleepAvg":0,"heartDayMax":0,"heartDayMin":0,"heartDayAvg":0,"data":"","recentHeart":0}]
     * update_time : 0
     */

    private PageInfoBean pageInfo;
    /**
     * Named with an underscore to match the update_time key, while its accessors are getUpdateTime
     * and setUpdateTime. It is an int, so a JSON value beyond 2147483647 would not fit.
     */
    private int update_time;
    /**
     * Stays null unless it is set or filled from the list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * Returns the update_time field; the getter name differs from both the field and the JSON key.
     */
    public int getUpdateTime() {
        return update_time;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setUpdateTime(int update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // The nested beans print through their own toString, so the output shows the page counts
        // and every record.
        return "HeartDayBean{" +
                "pageInfo=" + pageInfo +
                ", list=" + list +
                '}';
    }

    /**
     * Paging counts are kept as received, and pageCount is not computed from total and pageSize.
     * For example, total 45 with pageSize 20 gives pageCount 3 only if the source supplies 3.
     */
    public static class PageInfoBean {
        /**
         * pageSize : 0
         * currentPage : 0
         * pageCount : 0
         * total : 0
         */

        private int pageSize;
        private int currentPage;
        private int pageCount;
        private int total;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "PageInfoBean{" +
                    "pageSize=" + pageSize +
                    ", currentPage=" + currentPage +
                    ", pageCount=" + pageCount +
                    ", total=" + total +
                    '}';
        }
    }

    /**
     * One record, with sleep and day heart figures kept as separate max, min and average triples;
     * nothing checks that min, average and max are in order.
     */
    public static class ListBean {
        /**
         * id : 0
         * userId : 0
         * sn :
         * time : 0
         * heartSleepMax : 0
         * heartSleepMin : 0
         * heartSleepAvg : 0
         * heartDayMax : 0
         * heartDayMin : 0
         * heartDayAvg : 0
         * data :
         * recentHeart : 0
         */

        private int id;
        private int userId;
        private String sn;
        /**
         * An int, so any time value must fit in 32 bits; its unit is not fixed here.
         */
        private int time;
        private int heartSleepMax;
        private int heartSleepMin;
        private int heartSleepAvg;
        private int heartDayMax;
        private int heartDayMin;
        private int heartDayAvg;
        /**
         * Kept as the raw string from the source; its contents are not parsed in this class.
         */
        private String data;
        private int recentHeart;

        public String getData() {
            return data;
        }

        public int getHeartDayAvg() {
            return heartDayAvg;
        }

        public int getHeartDayMax() {
            return heartDayMax;
        }

        public int getHeartDayMin() {
            return heartDayMin;
        }

        public int getHeartSleepAvg() {
            return heartSleepAvg;
        }

        public int getHeartSleepMax() {
            return heartSleepMax;
        }

        public int getHeartSleepMin() {
            return heartSleepMin;
        }

        public int getId() {
            return id;
        }

        public int getRecentHeart() {
            return recentHeart;
        }

        public String getSn() {
            return sn;
        }

        public int getTime() {
            return time;
        }

        public int getUserId() {
            return userId;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setHeartDayAvg(int heartDayAvg) {
            this.heartDayAvg = heartDayAvg;
        }

        public void setHeartDayMax(int heartDayMax) {
            this.heartDayMax = heartDayMax;
        }

        public void setHeartDayMin(int heartDayMin) {
            this.heartDayMin = heartDayMin;
        }

        public void setHeartSleepAvg(int heartSleepAvg) {
            this.heartSleepAvg = heartSleepAvg;
        }

        public void setHeartSleepMax(int heartSleepMax) {
            this.heartSleepMax = heartSleepMax;
        }

        public void setHeartSleepMin(int heartSleepMin) {
            this.heartSleepMin = heartSleepMin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRecentHeart(int recentHeart) {
            this.recentHeart = recentHeart;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // sn and data are quoted, so a null prints as 'null' inside quotes.
            return "ListBean{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", sn='" + sn + '\'' +
                    ", time=" + time +
                    ", heartSleepMax=" + heartSleepMax +
                    ", heartSleepMin=" + heartSleepMin +
                    ", heartSleepAvg=" + heartSleepAvg +
                    ", heartDayMax=" + heartDayMax +
                    ", heartDayMin=" + heartDayMin +
                    ", heartDayAvg=" + heartDayAvg +
                    ", data='" + data + '\'' +
                    ", recentHeart=" + recentHeart +
                    '}';
        }
    }
}
