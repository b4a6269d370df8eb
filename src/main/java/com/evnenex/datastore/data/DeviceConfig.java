/*
 * Keeps settings for the bound device in an MMKV store chosen per user, named "deviceConfig" plus
 * AppConfigs' user id, for example "deviceConfig42", or "deviceConfig0000" when there is no user.
 * Address, name, model, id and bind flag use fixed keys. Typed options, message switches, power
 * and version are keyed by a prefix followed by the stored device address, so each device keeps
 * its own values in the same store. Every such access reads the address from the store first, so
 * setDeviceAddress should run before per-device values are saved. One shared instance lives in
 * DeviceConfigHolder and is replaced by updateConfig.
 */
package com.evnenex.datastore.data;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.MessageType;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

public class DeviceConfig {
    private String deviceAddress;
    private String deviceModel;
    private String deviceName;
    private boolean hasBindDevice = false;

    /**
     * Chosen once at construction; a later change of user id takes effect only after updateConfig
     * builds a new instance.
     */
    private MMKV mmkv = MMKV.mmkvWithID("deviceConfig" + AppConfigs.getInstance().getUserId());

    private DeviceConfig() {

    }

    public String getDeviceConfigString(DeviceConfigType sp) {
        // The key is the type string followed by the device address: a type "T" with address
        // "AA:BB" gives "TAA:BB". With no address stored, the type string alone is the key.
        return mmkv.decodeString(sp.getType() + getDeviceAddress(), "");
    }

    /**
     * 获取设备String配置数据
     *
     * @param sp DeviceConfigType
     */
    public String getDeviceConfigString(DeviceConfigType sp, String defaultValue) {
        return mmkv.decodeString(sp.getType() + getDeviceAddress(), defaultValue);
    }

    public static DeviceConfig getInstance() {
        try {
            return DeviceConfigHolder.sBleManager;
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
            MMKV.initialize(Utils.getApp());
            return DeviceConfigHolder.sBleManager;
        }
    }

    public static void updateConfig() {
        // Called from AppConfigs.setLogin; callers that kept the previous instance still use the
        // old user's store.
        DeviceConfigHolder.sBleManager = new DeviceConfig();
    }

    public void clearAllConfig() {
        // Clears the whole store of the current user, including the address and bind flag, not
        // only the current device's entries.
        mmkv.clearAll();
    }

    public String getDeviceAddress() {
        this.deviceAddress = mmkv.decodeString("deviceAddress", "");
        return this.deviceAddress;
    }

    /**
     * 获取设备Boolean配置
     *
     * @param sp DeviceConfigType
     */
    public Boolean getDeviceConfigBoolean(DeviceConfigType sp, boolean defaultValue) {
        return mmkv.decodeBool(sp.getType() + getDeviceAddress(), defaultValue);
    }

    /**
     * 获取设备Float配置
     *
     * @param sp DeviceConfigType
     */
    public Float getDeviceConfigFloat(DeviceConfigType sp, Float defaultValue) {
        return mmkv.decodeFloat(sp.getType() + getDeviceAddress(), defaultValue);
    }

    /**
     * 获取设备Int配置数据
     *
     * @param sp DeviceConfigType
     */
    public int getDeviceConfigInt(DeviceConfigType sp, int defaultValue) {
        return mmkv.decodeInt(sp.getType() + getDeviceAddress(), defaultValue);
    }

    /**
     * 获取设备Long配置数据
     *
     * @param sp DeviceConfigType
     */
    public Long getDeviceConfigLong(DeviceConfigType sp, Long defaultValue) {
        return mmkv.decodeLong(sp.getType() + getDeviceAddress(), defaultValue);
    }

    public String getDeviceId() {
        return mmkv.decodeString("deviceId", "");
    }

    public String getDeviceModel() {
        this.deviceModel = mmkv.decodeString("deviceModel", "");
        return this.deviceModel;
    }

    public String getDeviceName() {
        this.deviceName = mmkv.decodeString("deviceName", "");
        return this.deviceName;
    }

    public int getDevicePower() {
        // Defaults to 100 when nothing was saved for the current address.
        return mmkv.decodeInt("devicePower" + getDeviceAddress(), 100);
    }

    public String getDeviceVersion() {
        return mmkv.decodeString("deviceVersion" + getDeviceAddress(), "");
    }

    /**
     * 获取消息类型权限
     *
     * @param type MessageType
     * @return 是否开启消息通知
     */
    public boolean getMessageTypeSwitch(MessageType type) {
        return mmkv.decodeBool(type.getType() + getDeviceAddress(), false);
    }

    public boolean isHasBindDevice() {
        this.hasBindDevice = mmkv.decodeBool("hasBindDevice", false);
        return this.hasBindDevice;
    }

    /**
     * Uses the same runtime type dispatch as AppConfigs.saveUserConfig; other types and null write
     * nothing.
     */
    public void saveDeviceConfig(DeviceConfigType sp, Object obj) {
        if (obj instanceof Boolean) {
            mmkv.encode(sp.getType() + getDeviceAddress(), (boolean) obj);
        } else if (obj instanceof String) {
            mmkv.encode(sp.getType() + getDeviceAddress(), (String) obj);
        } else if (obj instanceof Integer) {
            mmkv.encode(sp.getType() + getDeviceAddress(), (int) obj);
        } else if (obj instanceof Float) {
            mmkv.encode(sp.getType() + getDeviceAddress(), (Float) obj);
        } else if (obj instanceof Long) {
            mmkv.encode(sp.getType() + getDeviceAddress(), (long) obj);
        }
    }

    /**
     * 保存消息类型权限
     *
     * @param type MessageType
     * @param isOn 是否开启消息通知
     */
    public void saveMessageTypeSwitch(MessageType type, boolean isOn) {
        mmkv.encode(type.getType() + getDeviceAddress(), isOn);
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
        mmkv.encode("deviceAddress", deviceAddress);
    }

    public void setDeviceId(String deviceId) {
        mmkv.encode("deviceId", deviceId);
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        mmkv.encode("deviceModel", deviceModel);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        mmkv.encode("deviceName", deviceName);
    }

    /**
     * 保存设备电量
     *
     * @param power 电量
     */
    public void setDevicePower(int power) {
        mmkv.encode("devicePower" + getDeviceAddress(), power);
    }

    public void setDeviceVersion(String version) {
        mmkv.encode("deviceVersion" + getDeviceAddress(), version);
        // the firmware update asks for the watch's type and number: "<type>V<number>"
        int v = version == null ? -1 : version.lastIndexOf("V");
        String number = v < 0 ? "" : version.substring(v + 1).replaceAll("\\D", "");
        if (!number.isEmpty()) {
            saveDeviceConfig(DeviceConfigType.DeviceOtaType, version.substring(0, v));
            // Both values go through saveDeviceConfig, so they are keyed by the current address
            // too. A digit run beyond the int range makes parseInt throw NumberFormatException,
            // after the raw version was already stored.
            saveDeviceConfig(DeviceConfigType.DeviceVersionCode, Integer.parseInt(number));
        }
    }

    public void setHasBindDevice(boolean bind) {
        this.hasBindDevice = bind;
        mmkv.encode("hasBindDevice", bind);
    }

    public static class DeviceConfigHolder {
        /**
         * Built on first access to the holder; updateConfig overwrites this field.
         */
        private static DeviceConfig sBleManager = createInstance();

        private static DeviceConfig createInstance() {
            try {
                return new DeviceConfig();
            } catch (RuntimeException e) {
                e.printStackTrace();
                MMKV.initialize(Utils.getApp());
                return new DeviceConfig();
            }
        }

        private DeviceConfigHolder() {}
    }
}
