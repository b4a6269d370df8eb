/*
 * Describes one watch face entry in a list by its id and two flags, both false until set, with no
 * logic beyond being a Serializable holder with toString.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class WatchFaceListBean implements Serializable {

    /**
     * 表盘id
     */
    public String id;
    /**
     * 当前使用的表盘
     */
    public boolean  isCurrent;
    /**
     * 可移除的
     */
    public boolean isRemove;

    public WatchFaceListBean() {
    }

    @Override
    public String toString() {
        return "WatchFaceListBean{" +
                "id='" + id + '\'' +
                ", isCurrent=" + isCurrent +
                ", isRemove=" + isRemove +
                '}';
    }
}
