/*
 * Data holder for one page of records: an int update time, a PageInfoBean with int paging
 * counters, and a list of ListBean rows carrying int minute counts plus string detail and
 * beginTime. The numbers are ints and so read 0 when never set, while the strings, the list and
 * pageInfo read null. Nothing computes or cross-checks values, so totals, page counts and
 * per-stage minutes are exactly as stored.
 */
package com.evnenex.datastore.data.bean;

import java.util.List;

public class SleepDayBean {
    /**
     * The field is update_time but the accessors say UpdateTime, so field-based and accessor-based
     * mapping see different names for the same value.
     */
    private int update_time;
    private PageInfoBean pageInfo;
    /**
     * The setter stores the caller's list reference, not a copy; it is null until set, so callers
     * must check it before iterating.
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
        return "SleepDayBean{" +
                "pageInfo=" + pageInfo +
                ", list=" + list +
                '}';
    }

    /**
     * The explicit no-argument constructor below adds nothing beyond the default, and all four
     * counters start at 0.
     */
    public static class PageInfoBean {

        private int pageSize;
        private int currentPage;
        private int pageCount;
        private int total;

        public PageInfoBean() {
        }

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
     * One record whose minute fields are independent ints. For example, deepMinutes 120,
     * shallowMinutes 200 and awakeMinutes 30 need not add up to totalMinutes, since nothing sums
     * or checks them.
     */
    public static class ListBean {

        private int id;
        private String sn;
        /**
         * time is an int, while beginTime holds a separate string; the class does not relate the
         * two.
         */
        private int time;
        private int userId;
        private int totalMinutes;
        private int deepMinutes;
        private int shallowMinutes;
        private int awakeMinutes;
        /**
         * sleepType is an int code; no set of allowed values is enforced.
         */
        private int sleepType;
        private int remminutes;
        /**
         * detail and beginTime are kept as raw strings with no parsing, so their format is
         * whatever the setter received.
         */
        private String detail;
        private String beginTime;
        /**
         * Plain int with no unit conversion or bounds; like every int field in this class, it
         * reads 0 when unset.
         */
        private int timeout;
        /**
         * Kept separately from awakeMinutes; nothing ties the two together.
         */
        private int awakeTimes;

        public int getId() {
            return id;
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

        public int getTotalMinutes() {
            return totalMinutes;
        }

        public int getDeepMinutes() {
            return deepMinutes;
        }

        public int getShallowMinutes() {
            return shallowMinutes;
        }

        public int getAwakeMinutes() {
            return awakeMinutes;
        }

        public int getSleepType() {
            return sleepType;
        }

        public int getRemMinutes() {
            return remminutes;
        }

        public String getDetail() {
            return detail;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public int getTimeout() {
            return timeout;
        }

        public int getAwakeTimes() {
            return awakeTimes;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setTotalMinutes(int totalMinutes) {
            this.totalMinutes = totalMinutes;
        }

        public void setDeepMinutes(int deepMinutes) {
            this.deepMinutes = deepMinutes;
        }

        public void setShallowMinutes(int shallowMinutes) {
            this.shallowMinutes = shallowMinutes;
        }

        public void setAwakeMinutes(int awakeMinutes) {
            this.awakeMinutes = awakeMinutes;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }

        public void setRemminutes(int remminutes) {
            this.remminutes = remminutes;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public void setAwakeTimes(int awakeTimes) {
            this.awakeTimes = awakeTimes;
        }

        /**
         * Strings appear in single quotes and ints bare; a null detail prints as 'null'.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", sn='" + sn + '\'' +
                    ", time=" + time +
                    ", userId=" + userId +
                    ", totalMinutes=" + totalMinutes +
                    ", deepMinutes=" + deepMinutes +
                    ", shallowMinutes=" + shallowMinutes +
                    ", awakeMinutes=" + awakeMinutes +
                    ", sleepType=" + sleepType +
                    ", detail='" + detail + '\'' +
                    ", beginTime='" + beginTime + '\'' +
                    ", timeout=" + timeout +
                    ", awakeTimes=" + awakeTimes +
                    ", remminutes=" + remminutes +
                    '}';
        }
    }
}
