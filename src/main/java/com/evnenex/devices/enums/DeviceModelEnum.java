/*
 * Maps a device name to a known model, where each constant carries the display name it is matched
 * against. fromDeviceName first checks two ring prefixes, then strips the text after the last dash
 * and tries an exact match, falling back to a looser prefix or contains search. isSpecialModel
 * flags two of the models.
 */
package com.evnenex.devices.enums;

import android.text.TextUtils;

import com.yc.pedometer.utils.LogUtils;

/**
 * 设备型号
 */
public enum DeviceModelEnum {
    WATCH_S8("Watch S8"),
    WATCH_S2PRO("Watch S2 Pro"),
    WATCH_LARK_PRO("Watch Lark Pro"),
    WATCH_LARK("Watch Lark"),
    WATCH_S4("Watch S4"),
    WATCH_EAGLE2("Watch Eagle 2"),
    WATCH_EAGLE("Watch Eagle"),
    WATCH_ROKIT_S8("ROKiT S8"),
    WATCH_PIGEON("Watch Pigeon"),
    WATCH_RG80("RG80"),
    WATCH_LARK2("Watch Lark 2"),
    WATCH_PARROT("Watch Parrot"),
    RING_R8("R11M"),
    WATCH_OWL("Watch Owl"),
    WATCH_EAGLE_PRO("Watch Eagle Pro"),
    WATCH_M200("Moto Watch 200"),
    WATCH_LARK3("Watch Lark 3"),
    RING_M1("S1");


    public String modelName;

    DeviceModelEnum(String modelName) {
        this.modelName = modelName;
    }

    public static DeviceModelEnum fromDeviceName(String deviceInfoBean) {
        // Ring prefixes are tested before the dash check, so these names need no dash suffix.
        if(deviceInfoBean.startsWith("R11M")){
            return RING_R8;
        }
        if(deviceInfoBean.startsWith("S1")){
            return RING_M1;
        }
        DeviceModelEnum deviceModel;
        if (TextUtils.isEmpty(deviceInfoBean) || !deviceInfoBean.contains("-")) {
            LogUtils.e("deviceName 非法 " + deviceInfoBean);
            return null;
        }
        // Example: "Watch Lark 2-AB12" becomes "Watch Lark 2"; with several dashes only the text
        // after the last one is dropped.
        int dashIndex = deviceInfoBean.lastIndexOf("-");
        String deviceModelStr = deviceInfoBean.substring(0, dashIndex);
        DeviceModelEnum[] deviceModelArr = DeviceModelEnum.values();
        deviceModel = null;
        // There is no break, but the model names as listed are distinct, so at most one constant
        // matches.
        for (DeviceModelEnum enumItem : deviceModelArr) {
            if (deviceModelStr.equals(enumItem.modelName)) {
                deviceModel = enumItem;
            }
        }

        if (deviceModel == null) {
            // 没有完全匹配的型号时按前缀或包含关系查找
            for (DeviceModelEnum enumItem : deviceModelArr) {
                // Later matches overwrite earlier ones, so the last qualifying constant in
                // declaration order wins. Example: "Watch Eagle Pro X-1" strips to "Watch Eagle
                // Pro X"; no name starts with that, but the full name contains "Watch Eagle" and
                // "Watch Eagle Pro", and the later one, WATCH_EAGLE_PRO, is returned.
                if (enumItem.modelName.startsWith(deviceModelStr) || deviceInfoBean.contains(enumItem.modelName)) {
                    deviceModel = enumItem;
                }
            }
            // Logged whenever no exact match exists, even if the fallback found a model.
            LogUtils.e("设备没有添加到DeviceModel,请注意适配！" + deviceInfoBean);
        }
        if (deviceModel != null) {
            LogUtils.e("设备DeviceModel " + deviceModel.modelName);
        }
        return deviceModel;
    }

    public static boolean isSpecialModel(DeviceModelEnum deviceModel) {
        return deviceModel == WATCH_M200 || deviceModel == WATCH_LARK3;
    }


}
