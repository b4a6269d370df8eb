// Stand-in for the watch protocol's generated SportingProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class SportingProtos {
    private SportingProtos() {}

    public enum SEGpsAccuracy {
        GPS_UNKNOWN(0), GPS_LOW(1), GPS_MEDIUM(2), GPS_HIGH(3);

        private final int number;

        SEGpsAccuracy(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * Returns the constant itself in this stub. In protobuf-java, a generated enum's
         * getValueDescriptor returns a Descriptors.EnumValueDescriptor.
         */
        public SEGpsAccuracy getValueDescriptor() { return this; }

        public static SEGpsAccuracy forNumber(int number) {
            for (SEGpsAccuracy v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEPhoneSportData extends ProtoMessage {
        private SportingProtos.SEGpsAccuracy gpsAccuracy = SportingProtos.SEGpsAccuracy.forNumber(0);
        public SportingProtos.SEGpsAccuracy getGpsAccuracy() { return gpsAccuracy; }
        public int getGpsAccuracyValue() { return gpsAccuracy.getNumber(); }
        private int timestamp;
        public int getTimestamp() { return timestamp; }
        private double longitude;
        public double getLongitude() { return longitude; }
        private double latitude;
        public double getLatitude() { return latitude; }
        private double altitude;
        public double getAltitude() { return altitude; }
        private float speed;
        public float getSpeed() { return speed; }
        private float bearing;
        public float getBearing() { return bearing; }
        private float horizontalAccuracy;
        public float getHorizontalAccuracy() { return horizontalAccuracy; }
        private float verticalAccuracy;
        public float getVerticalAccuracy() { return verticalAccuracy; }
        private int gpsCoordinateSystemType;
        public int getGpsCoordinateSystemType() { return gpsCoordinateSystemType; }
        public static Builder newBuilder() { return new Builder(new SEPhoneSportData()); }
        public static Builder newBuilder(SEPhoneSportData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Builds a new object on every call. Protobuf-java returns one shared immutable default
         * instance, so identity checks against it never succeed with this stub.
         */
        public static SEPhoneSportData getDefaultInstance() { return new SEPhoneSportData(); }
        public static SEPhoneSportData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEPhoneSportData(), data); }
        public static SEPhoneSportData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEPhoneSportData m;
            private Builder(SEPhoneSportData m) { this.m = m; }
            /**
             * Accepts null here, after which getGpsAccuracyValue throws NullPointerException.
             * Protobuf-java's generated enum setters throw NullPointerException at the set call
             * itself.
             */
            public Builder setGpsAccuracy(SportingProtos.SEGpsAccuracy v) { m.gpsAccuracy = v; return this; }
            public SportingProtos.SEGpsAccuracy getGpsAccuracy() { return m.getGpsAccuracy(); }
            public Builder clearGpsAccuracy() { m.gpsAccuracy = new SEPhoneSportData().gpsAccuracy; return this; }
            public Builder setTimestamp(int v) { m.timestamp = v; return this; }
            public int getTimestamp() { return m.getTimestamp(); }
            public Builder clearTimestamp() { m.timestamp = new SEPhoneSportData().timestamp; return this; }
            public Builder setLongitude(double v) { m.longitude = v; return this; }
            public double getLongitude() { return m.getLongitude(); }
            public Builder clearLongitude() { m.longitude = new SEPhoneSportData().longitude; return this; }
            public Builder setLatitude(double v) { m.latitude = v; return this; }
            public double getLatitude() { return m.getLatitude(); }
            public Builder clearLatitude() { m.latitude = new SEPhoneSportData().latitude; return this; }
            public Builder setAltitude(double v) { m.altitude = v; return this; }
            public double getAltitude() { return m.getAltitude(); }
            public Builder clearAltitude() { m.altitude = new SEPhoneSportData().altitude; return this; }
            public Builder setSpeed(float v) { m.speed = v; return this; }
            public float getSpeed() { return m.getSpeed(); }
            public Builder clearSpeed() { m.speed = new SEPhoneSportData().speed; return this; }
            public Builder setBearing(float v) { m.bearing = v; return this; }
            public float getBearing() { return m.getBearing(); }
            public Builder clearBearing() { m.bearing = new SEPhoneSportData().bearing; return this; }
            public Builder setHorizontalAccuracy(float v) { m.horizontalAccuracy = v; return this; }
            public float getHorizontalAccuracy() { return m.getHorizontalAccuracy(); }
            public Builder clearHorizontalAccuracy() { m.horizontalAccuracy = new SEPhoneSportData().horizontalAccuracy; return this; }
            public Builder setVerticalAccuracy(float v) { m.verticalAccuracy = v; return this; }
            public float getVerticalAccuracy() { return m.getVerticalAccuracy(); }
            public Builder clearVerticalAccuracy() { m.verticalAccuracy = new SEPhoneSportData().verticalAccuracy; return this; }
            public Builder setGpsCoordinateSystemType(int v) { m.gpsCoordinateSystemType = v; return this; }
            public int getGpsCoordinateSystemType() { return m.getGpsCoordinateSystemType(); }
            public Builder clearGpsCoordinateSystemType() { m.gpsCoordinateSystemType = new SEPhoneSportData().gpsCoordinateSystemType; return this; }
            public SEPhoneSportData build() { return m.copy(); }
        }
    }

    public static final class SESportRequest extends ProtoMessage {
        private int timestamp;
        public int getTimestamp() { return timestamp; }
        private SportingProtos.SESportType sportType = SportingProtos.SESportType.forNumber(0);
        public SportingProtos.SESportType getSportType() { return sportType; }
        public int getSportTypeValue() { return sportType.getNumber(); }
        private MusicProtos.SEPlayerInfo.SEState state = MusicProtos.SEPlayerInfo.SEState.forNumber(0);
        public MusicProtos.SEPlayerInfo.SEState getState() { return state; }
        public int getStateValue() { return state.getNumber(); }
        private int supportVersions;
        public int getSupportVersions() { return supportVersions; }
        public static Builder newBuilder() { return new Builder(new SESportRequest()); }
        public static Builder newBuilder(SESportRequest prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESportRequest getDefaultInstance() { return new SESportRequest(); }
        public static SESportRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESportRequest(), data); }
        public static SESportRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESportRequest m;
            private Builder(SESportRequest m) { this.m = m; }
            public Builder setTimestamp(int v) { m.timestamp = v; return this; }
            public int getTimestamp() { return m.getTimestamp(); }
            public Builder clearTimestamp() { m.timestamp = new SESportRequest().timestamp; return this; }
            /**
             * As with setGpsAccuracy, null is stored silently here, while protobuf-java rejects it
             * at once. The same holds for setState.
             */
            public Builder setSportType(SportingProtos.SESportType v) { m.sportType = v; return this; }
            public SportingProtos.SESportType getSportType() { return m.getSportType(); }
            public Builder clearSportType() { m.sportType = new SESportRequest().sportType; return this; }
            public Builder setState(MusicProtos.SEPlayerInfo.SEState v) { m.state = v; return this; }
            public MusicProtos.SEPlayerInfo.SEState getState() { return m.getState(); }
            public Builder clearState() { m.state = new SESportRequest().state; return this; }
            public Builder setSupportVersions(int v) { m.supportVersions = v; return this; }
            public int getSupportVersions() { return m.getSupportVersions(); }
            public Builder clearSupportVersions() { m.supportVersions = new SESportRequest().supportVersions; return this; }
            public SESportRequest build() { return m.copy(); }
        }
    }

    public static final class SESportResponse extends ProtoMessage {
        private SportingProtos.SESportResponse.SECode code = SportingProtos.SESportResponse.SECode.forNumber(0);
        public SportingProtos.SESportResponse.SECode getCode() { return code; }
        public int getCodeValue() { return code.getNumber(); }
        private SportingProtos.SEGpsAccuracy gpsAccuracy = SportingProtos.SEGpsAccuracy.forNumber(0);
        public SportingProtos.SEGpsAccuracy getGpsAccuracy() { return gpsAccuracy; }
        public int getGpsAccuracyValue() { return gpsAccuracy.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SESportResponse()); }
        public static Builder newBuilder(SESportResponse prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESportResponse getDefaultInstance() { return new SESportResponse(); }
        public static SESportResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESportResponse(), data); }
        public static SESportResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESportResponse m;
            private Builder(SESportResponse m) { this.m = m; }
            public Builder setCode(SportingProtos.SESportResponse.SECode v) { m.code = v; return this; }
            public SportingProtos.SESportResponse.SECode getCode() { return m.getCode(); }
            public Builder clearCode() { m.code = new SESportResponse().code; return this; }
            public Builder setGpsAccuracy(SportingProtos.SEGpsAccuracy v) { m.gpsAccuracy = v; return this; }
            public SportingProtos.SEGpsAccuracy getGpsAccuracy() { return m.getGpsAccuracy(); }
            public Builder clearGpsAccuracy() { m.gpsAccuracy = new SESportResponse().gpsAccuracy; return this; }
            public SESportResponse build() { return m.copy(); }
        }
        public enum SECode {
            UNKNOWN(0), OK(1), BUSY(2), TYPE_NOT_MATCH(3), NO_PERMISSION(4), NOT_SUPPORT(5), LACK_OF_ACCURACY(6), CHARGING(7), LOW_BATTERY(8);

            private final int number;

            SECode(int number) { this.number = number; }

            public int getNumber() { return number; }

            /**
             * As with SEGpsAccuracy, this returns the constant instead of an EnumValueDescriptor.
             */
            public SECode getValueDescriptor() { return this; }

            public static SECode forNumber(int number) {
                for (SECode v : values()) if (v.number == number) return v;
                return null;
            }
        }

    }

    public static final class SESportStatus extends ProtoMessage {
        private SportingProtos.SESportType sportType = SportingProtos.SESportType.forNumber(0);
        public SportingProtos.SESportType getSportType() { return sportType; }
        public int getSportTypeValue() { return sportType.getNumber(); }
        private int timestamp;
        public int getTimestamp() { return timestamp; }
        private int duration;
        public int getDuration() { return duration; }
        private boolean paused;
        public boolean getPaused() { return paused; }
        private boolean standalone;
        public boolean getStandalone() { return standalone; }
        private int selectVersion;
        public int getSelectVersion() { return selectVersion; }
        private boolean appLaunched;
        public boolean getAppLaunched() { return appLaunched; }
        public static Builder newBuilder() { return new Builder(new SESportStatus()); }
        public static Builder newBuilder(SESportStatus prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESportStatus getDefaultInstance() { return new SESportStatus(); }
        public static SESportStatus parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESportStatus(), data); }
        public static SESportStatus parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESportStatus m;
            private Builder(SESportStatus m) { this.m = m; }
            public Builder setSportType(SportingProtos.SESportType v) { m.sportType = v; return this; }
            public SportingProtos.SESportType getSportType() { return m.getSportType(); }
            public Builder clearSportType() { m.sportType = new SESportStatus().sportType; return this; }
            public Builder setTimestamp(int v) { m.timestamp = v; return this; }
            public int getTimestamp() { return m.getTimestamp(); }
            public Builder clearTimestamp() { m.timestamp = new SESportStatus().timestamp; return this; }
            public Builder setDuration(int v) { m.duration = v; return this; }
            public int getDuration() { return m.getDuration(); }
            public Builder clearDuration() { m.duration = new SESportStatus().duration; return this; }
            public Builder setPaused(boolean v) { m.paused = v; return this; }
            public boolean getPaused() { return m.getPaused(); }
            public Builder clearPaused() { m.paused = new SESportStatus().paused; return this; }
            public Builder setStandalone(boolean v) { m.standalone = v; return this; }
            public boolean getStandalone() { return m.getStandalone(); }
            public Builder clearStandalone() { m.standalone = new SESportStatus().standalone; return this; }
            public Builder setSelectVersion(int v) { m.selectVersion = v; return this; }
            public int getSelectVersion() { return m.getSelectVersion(); }
            public Builder clearSelectVersion() { m.selectVersion = new SESportStatus().selectVersion; return this; }
            public Builder setAppLaunched(boolean v) { m.appLaunched = v; return this; }
            public boolean getAppLaunched() { return m.getAppLaunched(); }
            public Builder clearAppLaunched() { m.appLaunched = new SESportStatus().appLaunched; return this; }
            public SESportStatus build() { return m.copy(); }
        }
    }

    public enum SESportType {
        DEFAULT(0);

        private final int number;

        SESportType(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SESportType getValueDescriptor() { return this; }

        public static SESportType forNumber(int number) {
            for (SESportType v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SESporting extends ProtoMessage {
        private SportingProtos.SESportResponse sportResponse;
        /**
         * When the field is unset, each call yields a new empty message. Protobuf-java returns the
         * type's shared default instance, which has equal content but is the same object every
         * time.
         */
        public SportingProtos.SESportResponse getSportResponse() { return sportResponse != null ? sportResponse : new SportingProtos.SESportResponse(); }
        public boolean hasSportResponse() { return sportResponse != null; }
        private SportingProtos.SEPhoneSportData phoneSportData;
        public SportingProtos.SEPhoneSportData getPhoneSportData() { return phoneSportData != null ? phoneSportData : new SportingProtos.SEPhoneSportData(); }
        public boolean hasPhoneSportData() { return phoneSportData != null; }
        private SportingProtos.SESportStatus sportStatus;
        public SportingProtos.SESportStatus getSportStatus() { return sportStatus != null ? sportStatus : new SportingProtos.SESportStatus(); }
        public boolean hasSportStatus() { return sportStatus != null; }
        private SportingProtos.SESportRequest sportRequest;
        public SportingProtos.SESportRequest getSportRequest() { return sportRequest != null ? sportRequest : new SportingProtos.SESportRequest(); }
        public boolean hasSportRequest() { return sportRequest != null; }
        public static Builder newBuilder() { return new Builder(new SESporting()); }
        public static Builder newBuilder(SESporting prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESporting getDefaultInstance() { return new SESporting(); }
        public static SESporting parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESporting(), data); }
        public static SESporting parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESporting m;
            private Builder(SESporting m) { this.m = m; }
            public Builder setSportResponse(SportingProtos.SESportResponse.Builder v) { return setSportResponse(v.build()); }
            public boolean hasSportResponse() { return m.sportResponse != null; }
            /**
             * A null argument here simply unsets the field, so hasSportResponse turns false.
             * Protobuf-java builders throw NullPointerException for a null sub-message, and the
             * same holds for the other three message setters below.
             */
            public Builder setSportResponse(SportingProtos.SESportResponse v) { m.sportResponse = v; return this; }
            public SportingProtos.SESportResponse getSportResponse() { return m.getSportResponse(); }
            public Builder clearSportResponse() { m.sportResponse = new SESporting().sportResponse; return this; }
            public Builder setPhoneSportData(SportingProtos.SEPhoneSportData.Builder v) { return setPhoneSportData(v.build()); }
            public boolean hasPhoneSportData() { return m.phoneSportData != null; }
            public Builder setPhoneSportData(SportingProtos.SEPhoneSportData v) { m.phoneSportData = v; return this; }
            public SportingProtos.SEPhoneSportData getPhoneSportData() { return m.getPhoneSportData(); }
            public Builder clearPhoneSportData() { m.phoneSportData = new SESporting().phoneSportData; return this; }
            public Builder setSportStatus(SportingProtos.SESportStatus.Builder v) { return setSportStatus(v.build()); }
            public boolean hasSportStatus() { return m.sportStatus != null; }
            public Builder setSportStatus(SportingProtos.SESportStatus v) { m.sportStatus = v; return this; }
            public SportingProtos.SESportStatus getSportStatus() { return m.getSportStatus(); }
            public Builder clearSportStatus() { m.sportStatus = new SESporting().sportStatus; return this; }
            public Builder setSportRequest(SportingProtos.SESportRequest.Builder v) { return setSportRequest(v.build()); }
            public boolean hasSportRequest() { return m.sportRequest != null; }
            public Builder setSportRequest(SportingProtos.SESportRequest v) { m.sportRequest = v; return this; }
            public SportingProtos.SESportRequest getSportRequest() { return m.getSportRequest(); }
            public Builder clearSportRequest() { m.sportRequest = new SESporting().sportRequest; return this; }
            public SESporting build() { return m.copy(); }
        }
    }
}
