// Stand-in for the vendor SDK's DeviceInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class DeviceInfo {
    private String address;
    private String certModel;
    private String deviceBtModel;
    private int deviceIdToServerType;
    private int deviceType;
    private String deviceUdId;
    private String deviceUdIdParameter;
    private String deviceVersion;
    private String deviceVersionType;
    private String emmc;
    private String imei;
    private String linkId;
    private String model;
    private int opensourceVersion;
    private int otaArea;
    private String otaPackageName;
    private String phoneNumber;
    private int powerSaveModel;
    private String protocolVersion;
    private String serialNumber;
    private String systemVersion;

    public void setAddress(String address) { this.address = address; }

    public void setCertModel(String certModel) { this.certModel = certModel; }

    public void setDeviceBtModel(String deviceBtModel) { this.deviceBtModel = deviceBtModel; }

    public void setDeviceIdToServerType(int deviceIdToServerType) { this.deviceIdToServerType = deviceIdToServerType; }

    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }

    public void setDeviceUdId(String deviceUdId) { this.deviceUdId = deviceUdId; }

    public void setDeviceUdIdParameter(String deviceUdIdParameter) { this.deviceUdIdParameter = deviceUdIdParameter; }

    public void setDeviceVersion(String deviceVersion) { this.deviceVersion = deviceVersion; }

    public void setDeviceVersionType(String deviceVersionType) { this.deviceVersionType = deviceVersionType; }

    public void setEmmc(String emmc) { this.emmc = emmc; }

    public void setImei(String imei) { this.imei = imei; }

    public void setLinkId(String linkId) { this.linkId = linkId; }

    public void setModel(String model) { this.model = model; }

    public void setOpensourceVersion(int opensourceVersion) { this.opensourceVersion = opensourceVersion; }

    public void setOtaArea(int otaArea) { this.otaArea = otaArea; }

    public void setOtaPackageName(String otaPackageName) { this.otaPackageName = otaPackageName; }

    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public void setPowerSaveModel(int powerSaveModel) { this.powerSaveModel = powerSaveModel; }

    public void setProtocolVersion(String protocolVersion) { this.protocolVersion = protocolVersion; }

    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }

    public String getSystemVersion() { return systemVersion; }

    public void setSystemVersion(String systemVersion) { this.systemVersion = systemVersion; }
}
