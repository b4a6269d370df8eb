package com.zaldevel.ble.callback

import com.zaldevel.ble.bean.WatchFaceListBean

/**
 * Single callback: the whole watch face list arrives in one onResponse.
 */
interface WatchFaceListCallBack {

    /**
     * 获取手环固件表盘列表
     * @param list List<WatchFaceListBean>  表盘信息
     */
    fun onResponse(list: List<WatchFaceListBean>)
}
