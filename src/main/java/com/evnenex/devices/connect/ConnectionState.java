/*
 * Holds only the nested State enum, whose constants run from connecting through initializing and
 * ready to disconnecting and disconnected.
 */
package com.evnenex.devices.connect;

public final class ConnectionState {
/**
 * 蓝牙连接状态的枚举类。
 */
public enum State {
    /**
     * 正在进行连接。
     */
    CONNECTING,

    /**
     * 连接成功，正在初始化，读写特征值等。
     */
    INITIALIZING,

    /**
     * 完成连接，准备好进行读写操作。
     */
    READY,

    /**
     * 正在断开连接。
     */
    DISCONNECTING,

    /**
     * 初始，尚未连接，或已断开连接。
     */
    DISCONNECTED,
}
}
