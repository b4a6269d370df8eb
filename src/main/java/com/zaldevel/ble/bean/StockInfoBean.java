/*
 * Carries one stock quote as public fields that the constructor sets and toString prints for
 * logging. The class is Serializable, so instances can be passed wherever Java serialization is
 * used.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class StockInfoBean implements Serializable {
    public String symbol;//股票代码
    public String market;//所属市场（香港市场:HK、美国市场:US、大陆市场:CH）
    public String name;//名称
    public float latestPrice;//最新价/收盘价
    public float preClose;//前收盘价
    public int halted;//停牌状态：0：无废除权；1：首日上市；2：停牌；3：复牌；6：除权；7：除息
    public int timestamp;//时间戳
    public int delayMintue;//延迟分钟

    public StockInfoBean() {
    }

    /**
     * Assigns the eight arguments in their declared order, so a caller that swaps the two floats,
     * latestPrice and preClose, gets no compile error and a wrong quote.
     */
    public StockInfoBean(String symbol, String market, String name, float latestPrice, float preClose, int halted, int timestamp, int delayMintue) {
        this.symbol = symbol;
        this.market = market;
        this.name = name;
        this.latestPrice = latestPrice;
        this.preClose = preClose;
        this.halted = halted;
        this.timestamp = timestamp;
        this.delayMintue = delayMintue;
    }

    @Override
    public String toString() {
        return "StockBean{" +
                "symbol='" + symbol + '\'' +
                ", market='" + market + '\'' +
                ", name='" + name + '\'' +
                ", latestPrice=" + latestPrice +
                ", preClose=" + preClose +
                ", halted=" + halted +
                ", timestamp=" + timestamp +
                ", delayMintue=" + delayMintue +
                '}';
    }
}
