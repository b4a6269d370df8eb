/*
 * Feeds simulated device responses into PacketDispatcher as if they had arrived over BLE: a hex
 * string is turned into bytes, or a byte array into hex for the log, and the bytes go to
 * handlePacket.
 */
package com.yc.nadalsdk.test;

import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.GBUtils;

import app.ble.command.PacketDispatcher;

/**
 * 模拟给APP返回的数据
 */
public class BleReturnDataTest {

    public static BleReturnDataTest instance;

    /**
     * The instance is created on the first call, and the method is synchronized so that concurrent
     * first calls share one instance.
     */
    public static synchronized BleReturnDataTest getInstance() {
        if (instance == null) {
            instance = new BleReturnDataTest();
        }
        return instance;
    }

    public void testBleReturnData(String data) {
        LogUtils.i("testBleReturnData");
        byte[] rsp = GBUtils.getInstance().hexStringToBytes(data);
        PacketDispatcher.getInstance();
        LogUtils.i("BLE--->APK 模拟 = " + data);
        PacketDispatcher.handlePacket(rsp);
    }

    public void testBleReturnData(byte[] rsp) {
        LogUtils.i("testBleReturnData");
        String data = GBUtils.getInstance().bytes2HexString(rsp);
        PacketDispatcher.getInstance();
        LogUtils.i("BLE--->APK 模拟 = " + data);
        PacketDispatcher.handlePacket(rsp);
    }
}
