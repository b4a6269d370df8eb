// Stand-in for the watch protocol's generated BindAccountProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

/**
 * Message getters on an unset field return a new empty message rather than one shared default.
 * getDefaultInstance builds a fresh object on every call, where generated protobuf code returns a
 * single shared instance. Builder setters store a null argument as given, while generated protobuf
 * setters throw NullPointerException for a null string, message or enum.
 */
@SuppressWarnings("unused")
public final class BindAccountProtos {
    private BindAccountProtos() {}

    public static final class SEBindAccount extends ProtoMessage {
        private BindAccountProtos.SEBindCheck bindCheck;
        public BindAccountProtos.SEBindCheck getBindCheck() { return bindCheck != null ? bindCheck : new BindAccountProtos.SEBindCheck(); }
        public boolean hasBindCheck() { return bindCheck != null; }
        /**
         * verifyUserNumber starts as null, and clearVerifyUserNumber sets it back to null. A
         * protobuf string field instead defaults to the empty string, and its getter never returns
         * null, so here the NotNull annotation does not hold for a fresh or cleared message.
         */
        private @org.jetbrains.annotations.NotNull String verifyUserNumber;
        public @org.jetbrains.annotations.NotNull String getVerifyUserNumber() { return verifyUserNumber; }
        private BindAccountProtos.SEBindResult bindResult;
        public BindAccountProtos.SEBindResult getBindResult() { return bindResult != null ? bindResult : new BindAccountProtos.SEBindResult(); }
        public boolean hasBindResult() { return bindResult != null; }
        private BindAccountProtos.SEVerifyResult verifyResult;
        public BindAccountProtos.SEVerifyResult getVerifyResult() { return verifyResult != null ? verifyResult : new BindAccountProtos.SEVerifyResult(); }
        public boolean hasVerifyResult() { return verifyResult != null; }
        private boolean requestBindingStatus;
        public boolean getRequestBindingStatus() { return requestBindingStatus; }
        private BindAccountProtos.SEClassicBluetoothStatus classicBluetoothStatus;
        public BindAccountProtos.SEClassicBluetoothStatus getClassicBluetoothStatus() { return classicBluetoothStatus != null ? classicBluetoothStatus : new BindAccountProtos.SEClassicBluetoothStatus(); }
        public boolean hasClassicBluetoothStatus() { return classicBluetoothStatus != null; }
        public static Builder newBuilder() { return new Builder(new SEBindAccount()); }
        public static Builder newBuilder(SEBindAccount prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEBindAccount getDefaultInstance() { return new SEBindAccount(); }
        public static SEBindAccount parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEBindAccount(), data); }
        public static SEBindAccount parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEBindAccount m;
            private Builder(SEBindAccount m) { this.m = m; }
            public Builder setBindCheck(BindAccountProtos.SEBindCheck.Builder v) { return setBindCheck(v.build()); }
            public boolean hasBindCheck() { return m.bindCheck != null; }
            public Builder setBindCheck(BindAccountProtos.SEBindCheck v) { m.bindCheck = v; return this; }
            public BindAccountProtos.SEBindCheck getBindCheck() { return m.getBindCheck(); }
            public Builder clearBindCheck() { m.bindCheck = new SEBindAccount().bindCheck; return this; }
            public Builder setVerifyUserNumber(@org.jetbrains.annotations.NotNull String v) { m.verifyUserNumber = v; return this; }
            public @org.jetbrains.annotations.NotNull String getVerifyUserNumber() { return m.getVerifyUserNumber(); }
            public Builder clearVerifyUserNumber() { m.verifyUserNumber = new SEBindAccount().verifyUserNumber; return this; }
            public Builder setBindResult(BindAccountProtos.SEBindResult.Builder v) { return setBindResult(v.build()); }
            public boolean hasBindResult() { return m.bindResult != null; }
            public Builder setBindResult(BindAccountProtos.SEBindResult v) { m.bindResult = v; return this; }
            public BindAccountProtos.SEBindResult getBindResult() { return m.getBindResult(); }
            public Builder clearBindResult() { m.bindResult = new SEBindAccount().bindResult; return this; }
            public Builder setVerifyResult(BindAccountProtos.SEVerifyResult.Builder v) { return setVerifyResult(v.build()); }
            public boolean hasVerifyResult() { return m.verifyResult != null; }
            public Builder setVerifyResult(BindAccountProtos.SEVerifyResult v) { m.verifyResult = v; return this; }
            public BindAccountProtos.SEVerifyResult getVerifyResult() { return m.getVerifyResult(); }
            public Builder clearVerifyResult() { m.verifyResult = new SEBindAccount().verifyResult; return this; }
            public Builder setRequestBindingStatus(boolean v) { m.requestBindingStatus = v; return this; }
            public boolean getRequestBindingStatus() { return m.getRequestBindingStatus(); }
            public Builder clearRequestBindingStatus() { m.requestBindingStatus = new SEBindAccount().requestBindingStatus; return this; }
            public Builder setClassicBluetoothStatus(BindAccountProtos.SEClassicBluetoothStatus.Builder v) { return setClassicBluetoothStatus(v.build()); }
            public boolean hasClassicBluetoothStatus() { return m.classicBluetoothStatus != null; }
            public Builder setClassicBluetoothStatus(BindAccountProtos.SEClassicBluetoothStatus v) { m.classicBluetoothStatus = v; return this; }
            public BindAccountProtos.SEClassicBluetoothStatus getClassicBluetoothStatus() { return m.getClassicBluetoothStatus(); }
            public Builder clearClassicBluetoothStatus() { m.classicBluetoothStatus = new SEBindAccount().classicBluetoothStatus; return this; }
            public SEBindAccount build() { return m.copy(); }
        }
    }

    public static final class SEBindCheck extends ProtoMessage {
        private boolean deviceVerify;
        public boolean getDeviceVerify() { return deviceVerify; }
        private String bindRandomKey = "";
        public String getBindRandomKey() { return bindRandomKey; }
        private String serialNumber = "";
        public String getSerialNumber() { return serialNumber; }
        private String deviceNumber = "";
        public String getDeviceNumber() { return deviceNumber; }
        private String mac = "";
        public String getMac() { return mac; }
        private BindAccountProtos.SEBindCheckResult bindCheckResult = BindAccountProtos.SEBindCheckResult.forNumber(0);
        public BindAccountProtos.SEBindCheckResult getBindCheckResult() { return bindCheckResult; }
        private String firmwareVersion = "";
        public String getFirmwareVersion() { return firmwareVersion; }
        public static Builder newBuilder() { return new Builder(new SEBindCheck()); }
        public static Builder newBuilder(SEBindCheck prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEBindCheck getDefaultInstance() { return new SEBindCheck(); }
        public static SEBindCheck parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEBindCheck(), data); }
        public static SEBindCheck parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEBindCheck m;
            private Builder(SEBindCheck m) { this.m = m; }
            public Builder setDeviceVerify(boolean v) { m.deviceVerify = v; return this; }
            public boolean getDeviceVerify() { return m.getDeviceVerify(); }
            public Builder clearDeviceVerify() { m.deviceVerify = new SEBindCheck().deviceVerify; return this; }
            public Builder setBindRandomKey(String v) { m.bindRandomKey = v; return this; }
            public String getBindRandomKey() { return m.getBindRandomKey(); }
            public Builder clearBindRandomKey() { m.bindRandomKey = new SEBindCheck().bindRandomKey; return this; }
            public Builder setSerialNumber(String v) { m.serialNumber = v; return this; }
            public String getSerialNumber() { return m.getSerialNumber(); }
            public Builder clearSerialNumber() { m.serialNumber = new SEBindCheck().serialNumber; return this; }
            public Builder setDeviceNumber(String v) { m.deviceNumber = v; return this; }
            public String getDeviceNumber() { return m.getDeviceNumber(); }
            public Builder clearDeviceNumber() { m.deviceNumber = new SEBindCheck().deviceNumber; return this; }
            public Builder setMac(String v) { m.mac = v; return this; }
            public String getMac() { return m.getMac(); }
            public Builder clearMac() { m.mac = new SEBindCheck().mac; return this; }
            public Builder setBindCheckResult(BindAccountProtos.SEBindCheckResult v) { m.bindCheckResult = v; return this; }
            public BindAccountProtos.SEBindCheckResult getBindCheckResult() { return m.getBindCheckResult(); }
            public Builder clearBindCheckResult() { m.bindCheckResult = new SEBindCheck().bindCheckResult; return this; }
            public Builder setFirmwareVersion(String v) { m.firmwareVersion = v; return this; }
            public String getFirmwareVersion() { return m.getFirmwareVersion(); }
            public Builder clearFirmwareVersion() { m.firmwareVersion = new SEBindCheck().firmwareVersion; return this; }
            public SEBindCheck build() { return m.copy(); }
        }
    }

    /** The watch's answer to a bind request, by the names the parser compares. */
    public enum SEBindCheckResult {
        SUCCESS(0), REFUSE(1), OVER_TIME(2), VERIFICATION_FAILED(3);

        private final int number;

        SEBindCheckResult(int number) { this.number = number; }

        public int getNumber() { return number; }

        public static SEBindCheckResult forNumber(int number) {
            for (SEBindCheckResult v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEBindResult extends ProtoMessage {
        private BindAccountProtos.SEBindResult.SEBindResultType bindResultType = BindAccountProtos.SEBindResult.SEBindResultType.forNumber(0);
        public BindAccountProtos.SEBindResult.SEBindResultType getBindResultType() { return bindResultType; }
        /**
         * If setBindResultType(null) stored a null, this throws NullPointerException; generated
         * protobuf code rejects the null in the setter instead.
         */
        public int getBindResultTypeValue() { return bindResultType.getNumber(); }
        private BindAccountProtos.SEBindResult.SEPhoneType phoneType = BindAccountProtos.SEBindResult.SEPhoneType.forNumber(0);
        public BindAccountProtos.SEBindResult.SEPhoneType getPhoneType() { return phoneType; }
        public int getPhoneTypeValue() { return phoneType.getNumber(); }
        private String userId = "";
        public String getUserId() { return userId; }
        public static Builder newBuilder() { return new Builder(new SEBindResult()); }
        public static Builder newBuilder(SEBindResult prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEBindResult getDefaultInstance() { return new SEBindResult(); }
        public static SEBindResult parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEBindResult(), data); }
        public static SEBindResult parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEBindResult m;
            private Builder(SEBindResult m) { this.m = m; }
            public Builder setBindResultType(BindAccountProtos.SEBindResult.SEBindResultType v) { m.bindResultType = v; return this; }
            public BindAccountProtos.SEBindResult.SEBindResultType getBindResultType() { return m.getBindResultType(); }
            public Builder clearBindResultType() { m.bindResultType = new SEBindResult().bindResultType; return this; }
            public Builder setPhoneType(BindAccountProtos.SEBindResult.SEPhoneType v) { m.phoneType = v; return this; }
            public BindAccountProtos.SEBindResult.SEPhoneType getPhoneType() { return m.getPhoneType(); }
            public Builder clearPhoneType() { m.phoneType = new SEBindResult().phoneType; return this; }
            public Builder setUserId(String v) { m.userId = v; return this; }
            public String getUserId() { return m.getUserId(); }
            public Builder clearUserId() { m.userId = new SEBindResult().userId; return this; }
            public SEBindResult build() { return m.copy(); }
        }
        public enum SEBindResultType {
            SUCCESS(0);

            private final int number;

            SEBindResultType(int number) { this.number = number; }

            public int getNumber() { return number; }

            /**
             * This returns the constant itself, unlike a generated protobuf enum, whose
             * getValueDescriptor returns a Descriptors.EnumValueDescriptor.
             */
            public SEBindResultType getValueDescriptor() { return this; }

            public static SEBindResultType forNumber(int number) {
                for (SEBindResultType v : values()) if (v.number == number) return v;
                return null;
            }
        }

        public enum SEPhoneType {
            ANDROID(0);

            private final int number;

            SEPhoneType(int number) { this.number = number; }

            public int getNumber() { return number; }

            /**
             * As in SEBindResultType, this returns the enum constant rather than the
             * EnumValueDescriptor that protobuf returns.
             */
            public SEPhoneType getValueDescriptor() { return this; }

            public static SEPhoneType forNumber(int number) {
                for (SEPhoneType v : values()) if (v.number == number) return v;
                return null;
            }
        }

    }

    public static final class SEClassicBluetoothStatus extends ProtoMessage {
        private boolean inquiryClassicBluetoothSwitch;
        public boolean getInquiryClassicBluetoothSwitch() { return inquiryClassicBluetoothSwitch; }
        private boolean inquiryClassicBluetoothConnectStatus;
        public boolean getInquiryClassicBluetoothConnectStatus() { return inquiryClassicBluetoothConnectStatus; }
        public static Builder newBuilder() { return new Builder(new SEClassicBluetoothStatus()); }
        public static Builder newBuilder(SEClassicBluetoothStatus prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEClassicBluetoothStatus getDefaultInstance() { return new SEClassicBluetoothStatus(); }
        public static SEClassicBluetoothStatus parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEClassicBluetoothStatus(), data); }
        public static SEClassicBluetoothStatus parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEClassicBluetoothStatus m;
            private Builder(SEClassicBluetoothStatus m) { this.m = m; }
            public Builder setInquiryClassicBluetoothSwitch(boolean v) { m.inquiryClassicBluetoothSwitch = v; return this; }
            public boolean getInquiryClassicBluetoothSwitch() { return m.getInquiryClassicBluetoothSwitch(); }
            public Builder clearInquiryClassicBluetoothSwitch() { m.inquiryClassicBluetoothSwitch = new SEClassicBluetoothStatus().inquiryClassicBluetoothSwitch; return this; }
            public Builder setInquiryClassicBluetoothConnectStatus(boolean v) { m.inquiryClassicBluetoothConnectStatus = v; return this; }
            public boolean getInquiryClassicBluetoothConnectStatus() { return m.getInquiryClassicBluetoothConnectStatus(); }
            public Builder clearInquiryClassicBluetoothConnectStatus() { m.inquiryClassicBluetoothConnectStatus = new SEClassicBluetoothStatus().inquiryClassicBluetoothConnectStatus; return this; }
            public SEClassicBluetoothStatus build() { return m.copy(); }
        }
    }

    public static final class SEVerifyResult extends ProtoMessage {
        private boolean verifyResultType;
        public boolean getVerifyResultType() { return verifyResultType; }
        public static Builder newBuilder() { return new Builder(new SEVerifyResult()); }
        public static Builder newBuilder(SEVerifyResult prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEVerifyResult getDefaultInstance() { return new SEVerifyResult(); }
        public static SEVerifyResult parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEVerifyResult(), data); }
        public static SEVerifyResult parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEVerifyResult m;
            private Builder(SEVerifyResult m) { this.m = m; }
            public Builder setVerifyResultType(boolean v) { m.verifyResultType = v; return this; }
            public boolean getVerifyResultType() { return m.getVerifyResultType(); }
            public Builder clearVerifyResultType() { m.verifyResultType = new SEVerifyResult().verifyResultType; return this; }
            public SEVerifyResult build() { return m.copy(); }
        }
    }
}
