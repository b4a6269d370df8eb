// Stand-in for the watch protocol's generated DeviceProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class DeviceProtos {
    private DeviceProtos() {}

    public enum SEChargeStatus {
        DEFAULT(0);

        private final int number;

        SEChargeStatus(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * Returns the constant itself, whereas a protobuf-generated enum returns a
         * Descriptors.EnumValueDescriptor from this method.
         */
        public SEChargeStatus getValueDescriptor() { return this; }

        public static SEChargeStatus forNumber(int number) {
            for (SEChargeStatus v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEDevice extends ProtoMessage {
        private DeviceProtos.SEDeviceInfo deviceInfo;
        /**
         * When the field is unset, each call builds a fresh empty SEDeviceInfo. Protobuf returns
         * its one shared default instance instead, so identity checks against getDefaultInstance()
         * give different answers here.
         */
        public DeviceProtos.SEDeviceInfo getDeviceInfo() { return deviceInfo != null ? deviceInfo : new DeviceProtos.SEDeviceInfo(); }
        public boolean hasDeviceInfo() { return deviceInfo != null; }
        private DeviceProtos.SEDeviceBatteryStatus deviceBatteryStatus;
        public DeviceProtos.SEDeviceBatteryStatus getDeviceBatteryStatus() { return deviceBatteryStatus != null ? deviceBatteryStatus : new DeviceProtos.SEDeviceBatteryStatus(); }
        public boolean hasDeviceBatteryStatus() { return deviceBatteryStatus != null; }
        public static Builder newBuilder() { return new Builder(new SEDevice()); }
        public static Builder newBuilder(SEDevice prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Each call builds a new object, unlike protobuf, whose getDefaultInstance() hands back
         * the same singleton every time.
         */
        public static SEDevice getDefaultInstance() { return new SEDevice(); }
        public static SEDevice parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEDevice(), data); }
        public static SEDevice parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEDevice m;
            private Builder(SEDevice m) { this.m = m; }
            public Builder setDeviceInfo(DeviceProtos.SEDeviceInfo.Builder v) { return setDeviceInfo(v.build()); }
            public boolean hasDeviceInfo() { return m.deviceInfo != null; }
            /**
             * A null argument is stored as given and afterwards reads as unset. Protobuf's
             * generated message setters throw NullPointerException on null instead.
             */
            public Builder setDeviceInfo(DeviceProtos.SEDeviceInfo v) { m.deviceInfo = v; return this; }
            public DeviceProtos.SEDeviceInfo getDeviceInfo() { return m.getDeviceInfo(); }
            public Builder clearDeviceInfo() { m.deviceInfo = new SEDevice().deviceInfo; return this; }
            public Builder setDeviceBatteryStatus(DeviceProtos.SEDeviceBatteryStatus.Builder v) { return setDeviceBatteryStatus(v.build()); }
            public boolean hasDeviceBatteryStatus() { return m.deviceBatteryStatus != null; }
            public Builder setDeviceBatteryStatus(DeviceProtos.SEDeviceBatteryStatus v) { m.deviceBatteryStatus = v; return this; }
            public DeviceProtos.SEDeviceBatteryStatus getDeviceBatteryStatus() { return m.getDeviceBatteryStatus(); }
            public Builder clearDeviceBatteryStatus() { m.deviceBatteryStatus = new SEDevice().deviceBatteryStatus; return this; }
            public SEDevice build() { return m.copy(); }
        }
    }

    public static final class SEDeviceBatteryStatus extends ProtoMessage {
        private int capacity;
        public int getCapacity() { return capacity; }
        private DeviceProtos.SEChargeStatus chargeStatus = DeviceProtos.SEChargeStatus.forNumber(0);
        public DeviceProtos.SEChargeStatus getChargeStatus() { return chargeStatus; }
        public int getChargeStatusValue() { return chargeStatus.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SEDeviceBatteryStatus()); }
        public static Builder newBuilder(SEDeviceBatteryStatus prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEDeviceBatteryStatus getDefaultInstance() { return new SEDeviceBatteryStatus(); }
        public static SEDeviceBatteryStatus parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEDeviceBatteryStatus(), data); }
        public static SEDeviceBatteryStatus parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEDeviceBatteryStatus m;
            private Builder(SEDeviceBatteryStatus m) { this.m = m; }
            public Builder setCapacity(int v) { m.capacity = v; return this; }
            public int getCapacity() { return m.getCapacity(); }
            public Builder clearCapacity() { m.capacity = new SEDeviceBatteryStatus().capacity; return this; }
            /**
             * Null is accepted here, after which getChargeStatusValue throws NullPointerException.
             * Protobuf's generated enum setter rejects null at once with that exception.
             */
            public Builder setChargeStatus(DeviceProtos.SEChargeStatus v) { m.chargeStatus = v; return this; }
            public DeviceProtos.SEChargeStatus getChargeStatus() { return m.getChargeStatus(); }
            public Builder clearChargeStatus() { m.chargeStatus = new SEDeviceBatteryStatus().chargeStatus; return this; }
            public SEDeviceBatteryStatus build() { return m.copy(); }
        }
    }

    public static final class SEDeviceInfo extends ProtoMessage {
        private String firmwareVersion = "";
        public String getFirmwareVersion() { return firmwareVersion; }
        private String equipmentNumber = "";
        public String getEquipmentNumber() { return equipmentNumber; }
        private String mac = "";
        public String getMac() { return mac; }
        private String serialNumber = "";
        public String getSerialNumber() { return serialNumber; }
        private DeviceProtos.SEDeviceBatteryStatus deviceBatteryStatus;
        public DeviceProtos.SEDeviceBatteryStatus getDeviceBatteryStatus() { return deviceBatteryStatus != null ? deviceBatteryStatus : new DeviceProtos.SEDeviceBatteryStatus(); }
        public boolean hasDeviceBatteryStatus() { return deviceBatteryStatus != null; }
        public static Builder newBuilder() { return new Builder(new SEDeviceInfo()); }
        public static Builder newBuilder(SEDeviceInfo prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEDeviceInfo getDefaultInstance() { return new SEDeviceInfo(); }
        public static SEDeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEDeviceInfo(), data); }
        public static SEDeviceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEDeviceInfo m;
            private Builder(SEDeviceInfo m) { this.m = m; }
            /**
             * A null value is kept and later returned by getFirmwareVersion. In protobuf, setting
             * a string field to null throws NullPointerException.
             */
            public Builder setFirmwareVersion(String v) { m.firmwareVersion = v; return this; }
            public String getFirmwareVersion() { return m.getFirmwareVersion(); }
            public Builder clearFirmwareVersion() { m.firmwareVersion = new SEDeviceInfo().firmwareVersion; return this; }
            public Builder setEquipmentNumber(String v) { m.equipmentNumber = v; return this; }
            public String getEquipmentNumber() { return m.getEquipmentNumber(); }
            public Builder clearEquipmentNumber() { m.equipmentNumber = new SEDeviceInfo().equipmentNumber; return this; }
            public Builder setMac(String v) { m.mac = v; return this; }
            public String getMac() { return m.getMac(); }
            public Builder clearMac() { m.mac = new SEDeviceInfo().mac; return this; }
            public Builder setSerialNumber(String v) { m.serialNumber = v; return this; }
            public String getSerialNumber() { return m.getSerialNumber(); }
            public Builder clearSerialNumber() { m.serialNumber = new SEDeviceInfo().serialNumber; return this; }
            public Builder setDeviceBatteryStatus(DeviceProtos.SEDeviceBatteryStatus.Builder v) { return setDeviceBatteryStatus(v.build()); }
            public boolean hasDeviceBatteryStatus() { return m.deviceBatteryStatus != null; }
            public Builder setDeviceBatteryStatus(DeviceProtos.SEDeviceBatteryStatus v) { m.deviceBatteryStatus = v; return this; }
            public DeviceProtos.SEDeviceBatteryStatus getDeviceBatteryStatus() { return m.getDeviceBatteryStatus(); }
            public Builder clearDeviceBatteryStatus() { m.deviceBatteryStatus = new SEDeviceInfo().deviceBatteryStatus; return this; }
            public SEDeviceInfo build() { return m.copy(); }
        }
    }
}
