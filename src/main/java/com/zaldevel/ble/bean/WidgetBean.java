/*
 * Describes one widget slot by function id, visibility, order and two capability flags. It is
 * built empty, from three values, or from a MicroFunctionProtos.SEWidget message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.MicroFunctionProtos;

import java.io.Serializable;

public class WidgetBean implements Serializable {
    /**
     * 功能
     */
    public int functionId;
    /**
     * 是否显示
     */
    public boolean isEnable;
    /**
     * 排序
     */
    public int order;
    /**
     * 是否可隐藏
     */
    public boolean haveHide;
    /**
     * 是否可排序
     */
    public boolean sortable;

    public WidgetBean() {
    }

    /**
     * Sets only functionId, isEnable and order, so haveHide and sortable keep their default of
     * false.
     */
    public WidgetBean(int functionId, boolean isEnable, int order) {
        this.functionId = functionId;
        this.isEnable = isEnable;
        this.order = order;
    }

    /**
     * Reads all five fields from the message, which must be non-null.
     */
    public WidgetBean(MicroFunctionProtos.SEWidget seWidget) {
        this.functionId = seWidget.getFunction();
        this.isEnable = seWidget.getEnable();
        this.order = seWidget.getOrder();
        this.haveHide = seWidget.getHaveHide();
        this.sortable = seWidget.getSortable();
    }

    @Override
    public String toString() {
        return "WidgetBean{" +
                "functionId=" + functionId +
                ", isEnable=" + isEnable +
                ", order=" + order +
                ", haveHide=" + haveHide +
                ", sortable=" + sortable +
                '}';
    }
}
