// Stand-in for the watch SDK's StockCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.StockSymbolBean;
import java.util.ArrayList;

public interface StockCallBack {
    void onStockInfoList(java.util.ArrayList<com.zaldevel.ble.bean.StockSymbolBean> p0);
    void onWearRequestStock();
}
