/*
 * Records one watched stock symbol with its widget flag and sort index, built either empty or from
 * a SettingMenuProtos.SEStockSymbol message whose three fields it reads one to one.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class StockSymbolBean implements Serializable {
    //代码（建议按各个市场拼接，其中大陆市场存在A股B股，需额外做区分）
    public String symbol;
    public boolean isWidget;//开启显示
    public int order;//排序下标

    public StockSymbolBean() {
    }

    /**
     * The message must be non-null, and each getter result is stored unchanged.
     */
    public StockSymbolBean(SettingMenuProtos.SEStockSymbol symbol) {
        this.symbol = symbol.getSymbol();
        this.isWidget = symbol.getIsWidget();
        this.order = symbol.getOrder();
    }

    @Override
    public String toString() {
        return "StockSymbolBean{" +
                "symbol='" + symbol + '\'' +
                ", isWidget=" + isWidget +
                ", order=" + order +
                '}';
    }
}
