/*
 * Holds one page of records in which every value, paging counters included, is kept as a String
 * with no parsing or range checks. SleepBean adds a PageInfoBean and a list of ListBean rows to
 * whatever BaseBean supplies. The two nested classes are static and depend neither on each other
 * nor on an outer instance. ListBean's accessors use underscored names while its fields use
 * camelCase, so the property names a JavaBeans-style tool derives from the methods differ from the
 * field names.
 */
package com.evnenex.datastore.data.bean;

import java.util.List;

public class SleepBean extends BaseBean{
    private PageInfoBean pageInfo;
    /**
     * Null until setList is called; the setter keeps the given list reference rather than a copy,
     * so later changes to that list are visible here.
     */
    private List<ListBean> list;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    @Override
    public String toString() {
        return "DataBean{" +
                "pageInfo=" + pageInfo +
                ", list=" + list +
                '}';
    }

    /**
     * The counters are strings, so any page arithmetic needs parsing first. A null or non-numeric
     * value would therefore surface as an error only at that parsing step, outside this class.
     */
    public static class PageInfoBean{
        private String total;
        private String list_rows;
        private String current_page;
        private String last_page;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getList_rows() {
            return list_rows;
        }

        public void setList_rows(String list_rows) {
            this.list_rows = list_rows;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public String getLast_page() {
            return last_page;
        }

        public void setLast_page(String last_page) {
            this.last_page = last_page;
        }

        @Override
        public String toString() {
            return "PageInfoBean{" +
                    "total='" + total + '\'' +
                    ", list_rows='" + list_rows + '\'' +
                    ", current_page='" + current_page + '\'' +
                    ", last_page='" + last_page + '\'' +
                    '}';
        }
    }

    /**
     * Every value, the minute counts included, is a String; comparing deepMinutes, shallowMinutes
     * and awakeMinutes with totalMinutes requires parsing, and nothing here keeps them consistent.
     */
    public static class ListBean{
        private String id;
        private String sn;
        private String time;
        private String userId;
        private String updateTime;
        private String deviceType;
        private String totalMinutes;
        private String deepMinutes;
        private String shallowMinutes;
        private String awakeMinutes;
        /**
         * sleepType is free text here; no set of allowed values is enforced.
         */
        private String sleepType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Named getUser_id yet returns the userId field, so bean introspection reports a property
         * called user_id while field-based mapping sees userId.
         */
        public String getUser_id() {
            return userId;
        }

        public void setUser_id(String userId) {
            this.userId = userId;
        }

        public String getUpdate_time() {
            return updateTime;
        }

        public void setUpdate_time(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDevice_type() {
            return deviceType;
        }

        public void setDevice_type(String deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * Minute counts are stored as text exactly as set, so "90" and "090" remain distinct
         * strings even though they denote the same number.
         */
        public String getTotal_minutes() {
            return totalMinutes;
        }

        public void setTotal_minutes(String totalMinutes) {
            this.totalMinutes = totalMinutes;
        }

        public String getDeep_minutes() {
            return deepMinutes;
        }

        public void setDeep_minutes(String deepMinutes) {
            this.deepMinutes = deepMinutes;
        }

        public String getShallow_minutes() {
            return shallowMinutes;
        }

        public void setShallow_minutes(String shallowMinutes) {
            this.shallowMinutes = shallowMinutes;
        }

        public String getAwake_minutes() {
            return awakeMinutes;
        }

        public void setAwake_minutes(String awakeMinutes) {
            this.awakeMinutes = awakeMinutes;
        }

        public String getSleep_type() {
            return sleepType;
        }

        public void setSleep_type(String sleepType) {
            this.sleepType = sleepType;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", sn='" + sn + '\'' +
                    ", time='" + time + '\'' +
                    ", userId='" + userId + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    ", totalMinutes='" + totalMinutes + '\'' +
                    ", deepMinutes='" + deepMinutes + '\'' +
                    ", shallowMinutes='" + shallowMinutes + '\'' +
                    ", awakeMinutes='" + awakeMinutes + '\'' +
                    ", sleepType='" + sleepType + '\'' +
                    '}';
        }
    }
}
