/*
 * Data holder for one page of records: an update time, a PageInfoBean of paging counters and a
 * list of ListBean rows, each with plain accessors. No member computes anything, so counters such
 * as total or pageCount match the list only as far as the values a caller or deserializer sets.
 * Every number is an int and reads 0 until set. The list and pageInfo stay null until set, so
 * callers must check them before use.
 */
package com.evnenex.datastore.data.bean;

import java.util.List;

public class OxygenDayBean {

    /**
     * The field is named update_time while its accessors use UpdateTime, so a tool that maps by
     * field name sees update_time and one that maps by accessor sees updateTime.
     */
    private int update_time;
    private PageInfoBean pageInfo;
    /**
     * The setter stores the caller's list reference and the getter hands that same reference back,
     * so changes made through either show up in this bean.
     */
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

    public void setUpdateTime(int update_time) {
        this.update_time = update_time;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "OxygenDayBean{" +
                "pageInfo=" + pageInfo +
                ", list=" + list +
                '}';
    }

    /**
     * Static nested counters for paging, independent of the outer instance and of ListBean, with
     * no check that currentPage stays within pageCount.
     */
    public static class PageInfoBean {

        private int pageSize;
        private int currentPage;
        private int pageCount;
        private int total;

        public int getPageSize() {
            return pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getTotal() {
            return total;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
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
     * One row of the page; time, the daily max, min and average, and recentOxygen are ints, while
     * data is free text kept as a String with no parsing.
     */
    public static class ListBean {

        private int id;
        private int userId;
        private String sn;
        private int time;
        /**
         * Nothing here keeps oxygenDayMin at or below oxygenDayAvg and oxygenDayMax; each value is
         * stored as given.
         */
        private int oxygenDayMax;
        private int oxygenDayMin;
        private int oxygenDayAvg;
        private String data;
        private int recentOxygen;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getSn() {
            return sn;
        }

        public int getTime() {
            return time;
        }

        public int getOxygenDayMax() {
            return oxygenDayMax;
        }

        public int getOxygenDayMin() {
            return oxygenDayMin;
        }

        public int getOxygenDayAvg() {
            return oxygenDayAvg;
        }

        public String getData() {
            return data;
        }

        public int getRecentOxygen() {
            return recentOxygen;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setOxygenDayMax(int oxygenDayMax) {
            this.oxygenDayMax = oxygenDayMax;
        }

        public void setOxygenDayMin(int oxygenDayMin) {
            this.oxygenDayMin = oxygenDayMin;
        }

        public void setOxygenDayAvg(int oxygenDayAvg) {
            this.oxygenDayAvg = oxygenDayAvg;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setRecentOxygen(int recentOxygen) {
            this.recentOxygen = recentOxygen;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", sn='" + sn + '\'' +
                    ", time=" + time +
                    ", oxygenDayMax=" + oxygenDayMax +
                    ", oxygenDayMin=" + oxygenDayMin +
                    ", oxygenDayAvg=" + oxygenDayAvg +
                    ", data='" + data + '\'' +
                    ", recentOxygen=" + recentOxygen +
                    '}';
        }
    }
}
