/*
 * Bluetooth connection and adapter states, including connecting, connected, error and on/off
 * transitions.
 */
package sdk.cy.ring.part_sdk.enums;

/**
 * 蓝牙连接状态 枚举类
 */
public enum BtConnState {
    CONNECTING ,
    CONNECTED ,
    /** 链接异常 **/
    CONNEXCEPTION ,
    STATE_ON ,
    STATE_ON_ING ,
    STATE_OFF ,
    STATE_OFF_ING ,
    HANDDISCONN ,
    PHONEBLEANR
}
