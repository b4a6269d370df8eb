/*
 * Plain data holder that is filled from a device's answer to op code 3. Every field is public and
 * starts at the Java default (0, false or null) until something sets it, so readers must allow for
 * unset values.
 */
package info;

import protocol.packet.CommonResponse;

/** What a device tells of itself in answer to op code 3. */
public class TargetInfo extends CommonResponse {
    public String protocolVersion;
    public int battery;
    public int volume;
    public int maxVolume;
    public boolean supportVolumeSync;
    public int lowPowerLimit;
    public String edrAddress;
    public int edrProfile;
    public int edrStatus;
    public int platform;
    public String license;
    public int functionMask;
    public int curFunction;
    public boolean showOffline;
    public boolean supportUsb;
    public boolean supportSd0;
    public boolean supportSd1;
    public boolean hideRadio;
    public int firmwareVersion;
    public String firmwareVersionName;
    public int sdkType;
    public String ubootVersionName;
    public int ubootVersion;
    public boolean keyUpdateEnabled;
    public boolean keyUpdateDone;
    public int keyUpdateState;
    public int mandatoryUpgradeFlag;
    public int requestOtaFlag;
    public int configUpgradeFlag;
    public int vid;
    public int pid;
    public int uid;
    public String socId;
    public String temperature;
    public int debugSwitch;
    public String productNumber;
    public boolean cannotEnterHid;
    public String hidDeviceAddress;
    public boolean hidBitFlag;
    public boolean supportTemperProtect;
    public int levelStatus;
    /**
     * Holds the array that parseExtra was last given, or null if it was never called.
     */
    public byte[] extra;
    public boolean supportUsbSource;
    public boolean supportSdSource;
    public boolean supportAuxSource;
    public String customInfo;

    /** Keeps the bytes of the extra field, whose layout this side does not read. */
    public void parseExtra(byte[] data) {
        // The reference is stored without a copy, so later writes to the caller's array show up
        // here.
        this.extra = data;
    }
}
