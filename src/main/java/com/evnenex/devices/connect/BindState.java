/*
 * Stages and outcomes of binding a band to an account; the constants carry no data or behaviour.
 */
package com.evnenex.devices.connect;

public enum BindState {
    BIND_CONNECT_SEND_ACCOUNT_ID,//发送绑定id
    BIND_CONNECT_COMPARE_SUCCESS,// 比较账号相同
    BIND_CONNECT_BAND_CLICK_CONFIRM,//手环点击确认
    BIND_CONNECT_VALID_ID,
    BIND_CONNECT_IDVALID_ID,
    BIND_CONNECT_DEVICE_BE_OTHER_ACCOUNT_BIND,//手环被其他账号绑定
    BIND_CONNECT_BAND_CLICK_CANCEL,//手环确认被点击取消
}
