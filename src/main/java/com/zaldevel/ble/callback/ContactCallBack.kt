package com.zaldevel.ble.callback

import com.zaldevel.ble.bean.ContactBean

/**
 * 获取手环的联系人回调
 */
interface ContactCallBack {

    /**
     * 获取手环联系人结果
     * @param data ArrayList<ContactBean>
     */
    fun onContactResult(data: ArrayList<ContactBean>)
}
