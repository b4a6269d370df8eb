// Stand-in for the watch protocol's generated CommonProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

/**
 * Each getDefaultInstance here builds a new object, while generated protobuf code hands back one
 * shared instance. Builder setters store a null argument without the NullPointerException that
 * protobuf setters throw.
 */
@SuppressWarnings("unused")
public final class CommonProtos {
    private CommonProtos() {}

    public static final class SEBLEConnectParameterConfig extends ProtoMessage {
        private int configChangeMtu;
        public int getConfigChangeMtu() { return configChangeMtu; }
        private int configOtaIntervalMax;
        public int getConfigOtaIntervalMax() { return configOtaIntervalMax; }
        private int configOtaIntervalMin;
        public int getConfigOtaIntervalMin() { return configOtaIntervalMin; }
        private CommonProtos.SEBLEConnectParameterConfig.SEPhoneType phoneType = CommonProtos.SEBLEConnectParameterConfig.SEPhoneType.forNumber(0);
        public CommonProtos.SEBLEConnectParameterConfig.SEPhoneType getPhoneType() { return phoneType; }
        public int getPhoneTypeValue() { return phoneType.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SEBLEConnectParameterConfig()); }
        public static Builder newBuilder(SEBLEConnectParameterConfig prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEBLEConnectParameterConfig getDefaultInstance() { return new SEBLEConnectParameterConfig(); }
        public static SEBLEConnectParameterConfig parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEBLEConnectParameterConfig(), data); }
        public static SEBLEConnectParameterConfig parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEBLEConnectParameterConfig m;
            private Builder(SEBLEConnectParameterConfig m) { this.m = m; }
            public Builder setConfigChangeMtu(int v) { m.configChangeMtu = v; return this; }
            public int getConfigChangeMtu() { return m.getConfigChangeMtu(); }
            public Builder clearConfigChangeMtu() { m.configChangeMtu = new SEBLEConnectParameterConfig().configChangeMtu; return this; }
            public Builder setConfigOtaIntervalMax(int v) { m.configOtaIntervalMax = v; return this; }
            public int getConfigOtaIntervalMax() { return m.getConfigOtaIntervalMax(); }
            public Builder clearConfigOtaIntervalMax() { m.configOtaIntervalMax = new SEBLEConnectParameterConfig().configOtaIntervalMax; return this; }
            public Builder setConfigOtaIntervalMin(int v) { m.configOtaIntervalMin = v; return this; }
            public int getConfigOtaIntervalMin() { return m.getConfigOtaIntervalMin(); }
            public Builder clearConfigOtaIntervalMin() { m.configOtaIntervalMin = new SEBLEConnectParameterConfig().configOtaIntervalMin; return this; }
            public Builder setPhoneType(CommonProtos.SEBLEConnectParameterConfig.SEPhoneType v) { m.phoneType = v; return this; }
            public CommonProtos.SEBLEConnectParameterConfig.SEPhoneType getPhoneType() { return m.getPhoneType(); }
            public Builder clearPhoneType() { m.phoneType = new SEBLEConnectParameterConfig().phoneType; return this; }
            public SEBLEConnectParameterConfig build() { return m.copy(); }
        }
        public enum SEPhoneType {
            ANDROID(0);

            private final int number;

            SEPhoneType(int number) { this.number = number; }

            public int getNumber() { return number; }

            /**
             * This returns the constant itself, where generated protobuf returns a
             * Descriptors.EnumValueDescriptor.
             */
            public SEPhoneType getValueDescriptor() { return this; }

            public static SEPhoneType forNumber(int number) {
                for (SEPhoneType v : values()) if (v.number == number) return v;
                return null;
            }
        }

    }

    public enum SEErrorCode {
        SUCCESS(0), NOT_SUPPORT(1), DEPENDENCY_NOT_READY(2), FAILED(3), PARAM_ERROR(4), UNKNOWN(5);

        private final int number;

        SEErrorCode(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * As in SEPhoneType, this returns the enum constant in place of protobuf's
         * EnumValueDescriptor.
         */
        public SEErrorCode getValueDescriptor() { return this; }

        public static SEErrorCode forNumber(int number) {
            for (SEErrorCode v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SETime extends ProtoMessage {
        private int year;
        public int getYear() { return year; }
        private int month;
        public int getMonth() { return month; }
        private int day;
        public int getDay() { return day; }
        private int hour;
        public int getHour() { return hour; }
        private int minute;
        public int getMinute() { return minute; }
        private int second;
        public int getSecond() { return second; }
        public static Builder newBuilder() { return new Builder(new SETime()); }
        public static Builder newBuilder(SETime prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SETime getDefaultInstance() { return new SETime(); }
        public static SETime parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SETime(), data); }
        public static SETime parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SETime m;
            private Builder(SETime m) { this.m = m; }
            public Builder setYear(int v) { m.year = v; return this; }
            public int getYear() { return m.getYear(); }
            public Builder clearYear() { m.year = new SETime().year; return this; }
            public Builder setMonth(int v) { m.month = v; return this; }
            public int getMonth() { return m.getMonth(); }
            public Builder clearMonth() { m.month = new SETime().month; return this; }
            public Builder setDay(int v) { m.day = v; return this; }
            public int getDay() { return m.getDay(); }
            public Builder clearDay() { m.day = new SETime().day; return this; }
            public Builder setHour(int v) { m.hour = v; return this; }
            public int getHour() { return m.getHour(); }
            public Builder clearHour() { m.hour = new SETime().hour; return this; }
            public Builder setMinute(int v) { m.minute = v; return this; }
            public int getMinute() { return m.getMinute(); }
            public Builder clearMinute() { m.minute = new SETime().minute; return this; }
            public Builder setSecond(int v) { m.second = v; return this; }
            public int getSecond() { return m.getSecond(); }
            public Builder clearSecond() { m.second = new SETime().second; return this; }
            public SETime build() { return m.copy(); }
        }
    }

    public static final class SETimeDate extends ProtoMessage {
        private int year;
        public int getYear() { return year; }
        private int month;
        public int getMonth() { return month; }
        private int day;
        public int getDay() { return day; }
        public static Builder newBuilder() { return new Builder(new SETimeDate()); }
        public static Builder newBuilder(SETimeDate prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SETimeDate getDefaultInstance() { return new SETimeDate(); }
        public static SETimeDate parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SETimeDate(), data); }
        public static SETimeDate parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SETimeDate m;
            private Builder(SETimeDate m) { this.m = m; }
            public Builder setYear(int v) { m.year = v; return this; }
            public int getYear() { return m.getYear(); }
            public Builder clearYear() { m.year = new SETimeDate().year; return this; }
            public Builder setMonth(int v) { m.month = v; return this; }
            public int getMonth() { return m.getMonth(); }
            public Builder clearMonth() { m.month = new SETimeDate().month; return this; }
            public Builder setDay(int v) { m.day = v; return this; }
            public int getDay() { return m.getDay(); }
            public Builder clearDay() { m.day = new SETimeDate().day; return this; }
            public SETimeDate build() { return m.copy(); }
        }
    }
}
