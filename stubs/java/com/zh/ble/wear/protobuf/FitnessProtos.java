// Stand-in for the watch protocol's generated FitnessProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class FitnessProtos {
    private FitnessProtos() {}

    public static final class SEActivityDurationData extends ProtoMessage {
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        /**
         * An unset fitnessTypeId reads as a newly built empty SEFitnessTypeId on every call.
         * Protobuf returns the single shared default instance, so two calls here give different
         * objects, and neither of them is getDefaultInstance().
         */
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        private ByteString activityDurationData = ByteString.EMPTY;
        public ByteString getActivityDurationData() { return activityDurationData; }
        private int activityDurationFrequency;
        public int getActivityDurationFrequency() { return activityDurationFrequency; }
        public static Builder newBuilder() { return new Builder(new SEActivityDurationData()); }
        public static Builder newBuilder(SEActivityDurationData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Each call constructs a new instance, whereas protobuf's getDefaultInstance() always
         * returns the same object.
         */
        public static SEActivityDurationData getDefaultInstance() { return new SEActivityDurationData(); }
        public static SEActivityDurationData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEActivityDurationData(), data); }
        public static SEActivityDurationData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEActivityDurationData m;
            private Builder(SEActivityDurationData m) { this.m = m; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            /**
             * Passing null stores it, so hasFitnessTypeId turns false and the field reads as
             * unset. Protobuf's generated setter throws NullPointerException for null.
             */
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEActivityDurationData().fitnessTypeId; return this; }
            /**
             * No null check is made here, so a later getActivityDurationData can return null.
             * Protobuf's setter for a bytes field throws NullPointerException on null.
             */
            public Builder setActivityDurationData(ByteString v) { m.activityDurationData = v; return this; }
            public ByteString getActivityDurationData() { return m.getActivityDurationData(); }
            public Builder clearActivityDurationData() { m.activityDurationData = new SEActivityDurationData().activityDurationData; return this; }
            public Builder setActivityDurationFrequency(int v) { m.activityDurationFrequency = v; return this; }
            public int getActivityDurationFrequency() { return m.getActivityDurationFrequency(); }
            public Builder clearActivityDurationFrequency() { m.activityDurationFrequency = new SEActivityDurationData().activityDurationFrequency; return this; }
            public SEActivityDurationData build() { return m.copy(); }
        }
    }

    public static final class SEContinuousBloodOxygenData extends ProtoMessage {
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        private int bloodOxygenFrequency;
        public int getBloodOxygenFrequency() { return bloodOxygenFrequency; }
        private ByteString bloodOxygenData = ByteString.EMPTY;
        public ByteString getBloodOxygenData() { return bloodOxygenData; }
        public static Builder newBuilder() { return new Builder(new SEContinuousBloodOxygenData()); }
        public static Builder newBuilder(SEContinuousBloodOxygenData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEContinuousBloodOxygenData getDefaultInstance() { return new SEContinuousBloodOxygenData(); }
        public static SEContinuousBloodOxygenData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEContinuousBloodOxygenData(), data); }
        public static SEContinuousBloodOxygenData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEContinuousBloodOxygenData m;
            private Builder(SEContinuousBloodOxygenData m) { this.m = m; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEContinuousBloodOxygenData().fitnessTypeId; return this; }
            public Builder setBloodOxygenFrequency(int v) { m.bloodOxygenFrequency = v; return this; }
            public int getBloodOxygenFrequency() { return m.getBloodOxygenFrequency(); }
            public Builder clearBloodOxygenFrequency() { m.bloodOxygenFrequency = new SEContinuousBloodOxygenData().bloodOxygenFrequency; return this; }
            /**
             * Like the other ByteString setters in this stub, this one keeps null where protobuf
             * would throw NullPointerException.
             */
            public Builder setBloodOxygenData(ByteString v) { m.bloodOxygenData = v; return this; }
            public ByteString getBloodOxygenData() { return m.getBloodOxygenData(); }
            public Builder clearBloodOxygenData() { m.bloodOxygenData = new SEContinuousBloodOxygenData().bloodOxygenData; return this; }
            public SEContinuousBloodOxygenData build() { return m.copy(); }
        }
    }

    public static final class SEContinuousHeartRateData extends ProtoMessage {
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        private int continuousHeartRateFrequency;
        public int getContinuousHeartRateFrequency() { return continuousHeartRateFrequency; }
        private int heartRateMaxValue;
        public int getHeartRateMaxValue() { return heartRateMaxValue; }
        private int heartRateMinValue;
        public int getHeartRateMinValue() { return heartRateMinValue; }
        private int restingHeartRateValue;
        public int getRestingHeartRateValue() { return restingHeartRateValue; }
        private ByteString heartRateData = ByteString.EMPTY;
        public ByteString getHeartRateData() { return heartRateData; }
        public static Builder newBuilder() { return new Builder(new SEContinuousHeartRateData()); }
        public static Builder newBuilder(SEContinuousHeartRateData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEContinuousHeartRateData getDefaultInstance() { return new SEContinuousHeartRateData(); }
        public static SEContinuousHeartRateData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEContinuousHeartRateData(), data); }
        public static SEContinuousHeartRateData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEContinuousHeartRateData m;
            private Builder(SEContinuousHeartRateData m) { this.m = m; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEContinuousHeartRateData().fitnessTypeId; return this; }
            public Builder setContinuousHeartRateFrequency(int v) { m.continuousHeartRateFrequency = v; return this; }
            public int getContinuousHeartRateFrequency() { return m.getContinuousHeartRateFrequency(); }
            public Builder clearContinuousHeartRateFrequency() { m.continuousHeartRateFrequency = new SEContinuousHeartRateData().continuousHeartRateFrequency; return this; }
            public Builder setHeartRateMaxValue(int v) { m.heartRateMaxValue = v; return this; }
            public int getHeartRateMaxValue() { return m.getHeartRateMaxValue(); }
            public Builder clearHeartRateMaxValue() { m.heartRateMaxValue = new SEContinuousHeartRateData().heartRateMaxValue; return this; }
            public Builder setHeartRateMinValue(int v) { m.heartRateMinValue = v; return this; }
            public int getHeartRateMinValue() { return m.getHeartRateMinValue(); }
            public Builder clearHeartRateMinValue() { m.heartRateMinValue = new SEContinuousHeartRateData().heartRateMinValue; return this; }
            public Builder setRestingHeartRateValue(int v) { m.restingHeartRateValue = v; return this; }
            public int getRestingHeartRateValue() { return m.getRestingHeartRateValue(); }
            public Builder clearRestingHeartRateValue() { m.restingHeartRateValue = new SEContinuousHeartRateData().restingHeartRateValue; return this; }
            /**
             * A null ByteString is kept and returned by getHeartRateData. Protobuf rejects it with
             * NullPointerException.
             */
            public Builder setHeartRateData(ByteString v) { m.heartRateData = v; return this; }
            public ByteString getHeartRateData() { return m.getHeartRateData(); }
            public Builder clearHeartRateData() { m.heartRateData = new SEContinuousHeartRateData().heartRateData; return this; }
            public SEContinuousHeartRateData build() { return m.copy(); }
        }
    }

    public static final class SEContinuousPressureData extends ProtoMessage {
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        private int pressureFrequency;
        public int getPressureFrequency() { return pressureFrequency; }
        private ByteString pressureData = ByteString.EMPTY;
        public ByteString getPressureData() { return pressureData; }
        public static Builder newBuilder() { return new Builder(new SEContinuousPressureData()); }
        public static Builder newBuilder(SEContinuousPressureData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEContinuousPressureData getDefaultInstance() { return new SEContinuousPressureData(); }
        public static SEContinuousPressureData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEContinuousPressureData(), data); }
        public static SEContinuousPressureData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEContinuousPressureData m;
            private Builder(SEContinuousPressureData m) { this.m = m; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEContinuousPressureData().fitnessTypeId; return this; }
            public Builder setPressureFrequency(int v) { m.pressureFrequency = v; return this; }
            public int getPressureFrequency() { return m.getPressureFrequency(); }
            public Builder clearPressureFrequency() { m.pressureFrequency = new SEContinuousPressureData().pressureFrequency; return this; }
            public Builder setPressureData(ByteString v) { m.pressureData = v; return this; }
            public ByteString getPressureData() { return m.getPressureData(); }
            public Builder clearPressureData() { m.pressureData = new SEContinuousPressureData().pressureData; return this; }
            public SEContinuousPressureData build() { return m.copy(); }
        }
    }

    public static final class SEContinuousTemperatureData extends ProtoMessage {
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        private int temperatureFrequency;
        public int getTemperatureFrequency() { return temperatureFrequency; }
        private ByteString temperatureData = ByteString.EMPTY;
        public ByteString getTemperatureData() { return temperatureData; }
        public static Builder newBuilder() { return new Builder(new SEContinuousTemperatureData()); }
        public static Builder newBuilder(SEContinuousTemperatureData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEContinuousTemperatureData getDefaultInstance() { return new SEContinuousTemperatureData(); }
        public static SEContinuousTemperatureData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEContinuousTemperatureData(), data); }
        public static SEContinuousTemperatureData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEContinuousTemperatureData m;
            private Builder(SEContinuousTemperatureData m) { this.m = m; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEContinuousTemperatureData().fitnessTypeId; return this; }
            public Builder setTemperatureFrequency(int v) { m.temperatureFrequency = v; return this; }
            public int getTemperatureFrequency() { return m.getTemperatureFrequency(); }
            public Builder clearTemperatureFrequency() { m.temperatureFrequency = new SEContinuousTemperatureData().temperatureFrequency; return this; }
            public Builder setTemperatureData(ByteString v) { m.temperatureData = v; return this; }
            public ByteString getTemperatureData() { return m.getTemperatureData(); }
            public Builder clearTemperatureData() { m.temperatureData = new SEContinuousTemperatureData().temperatureData; return this; }
            public SEContinuousTemperatureData build() { return m.copy(); }
        }
    }

    public static final class SEDailyData extends ProtoMessage {
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        private ByteString stepsData = ByteString.EMPTY;
        public ByteString getStepsData() { return stepsData; }
        private ByteString distanceData = ByteString.EMPTY;
        public ByteString getDistanceData() { return distanceData; }
        private ByteString calorieData = ByteString.EMPTY;
        public ByteString getCalorieData() { return calorieData; }
        private int stepsFrequency;
        public int getStepsFrequency() { return stepsFrequency; }
        private int distanceFrequency;
        public int getDistanceFrequency() { return distanceFrequency; }
        private int calorieFrequency;
        public int getCalorieFrequency() { return calorieFrequency; }
        public static Builder newBuilder() { return new Builder(new SEDailyData()); }
        public static Builder newBuilder(SEDailyData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEDailyData getDefaultInstance() { return new SEDailyData(); }
        public static SEDailyData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEDailyData(), data); }
        public static SEDailyData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEDailyData m;
            private Builder(SEDailyData m) { this.m = m; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEDailyData().fitnessTypeId; return this; }
            public Builder setStepsData(ByteString v) { m.stepsData = v; return this; }
            public ByteString getStepsData() { return m.getStepsData(); }
            public Builder clearStepsData() { m.stepsData = new SEDailyData().stepsData; return this; }
            public Builder setDistanceData(ByteString v) { m.distanceData = v; return this; }
            public ByteString getDistanceData() { return m.getDistanceData(); }
            public Builder clearDistanceData() { m.distanceData = new SEDailyData().distanceData; return this; }
            public Builder setCalorieData(ByteString v) { m.calorieData = v; return this; }
            public ByteString getCalorieData() { return m.getCalorieData(); }
            public Builder clearCalorieData() { m.calorieData = new SEDailyData().calorieData; return this; }
            public Builder setStepsFrequency(int v) { m.stepsFrequency = v; return this; }
            public int getStepsFrequency() { return m.getStepsFrequency(); }
            public Builder clearStepsFrequency() { m.stepsFrequency = new SEDailyData().stepsFrequency; return this; }
            public Builder setDistanceFrequency(int v) { m.distanceFrequency = v; return this; }
            public int getDistanceFrequency() { return m.getDistanceFrequency(); }
            public Builder clearDistanceFrequency() { m.distanceFrequency = new SEDailyData().distanceFrequency; return this; }
            public Builder setCalorieFrequency(int v) { m.calorieFrequency = v; return this; }
            public int getCalorieFrequency() { return m.getCalorieFrequency(); }
            public Builder clearCalorieFrequency() { m.calorieFrequency = new SEDailyData().calorieFrequency; return this; }
            public SEDailyData build() { return m.copy(); }
        }
    }

    public static final class SEEffectiveStandingData extends ProtoMessage {
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        private ByteString effectiveStandingData = ByteString.EMPTY;
        public ByteString getEffectiveStandingData() { return effectiveStandingData; }
        private int effectiveStandingFrequency;
        public int getEffectiveStandingFrequency() { return effectiveStandingFrequency; }
        public static Builder newBuilder() { return new Builder(new SEEffectiveStandingData()); }
        public static Builder newBuilder(SEEffectiveStandingData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEEffectiveStandingData getDefaultInstance() { return new SEEffectiveStandingData(); }
        public static SEEffectiveStandingData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEEffectiveStandingData(), data); }
        public static SEEffectiveStandingData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEEffectiveStandingData m;
            private Builder(SEEffectiveStandingData m) { this.m = m; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEEffectiveStandingData().fitnessTypeId; return this; }
            public Builder setEffectiveStandingData(ByteString v) { m.effectiveStandingData = v; return this; }
            public ByteString getEffectiveStandingData() { return m.getEffectiveStandingData(); }
            public Builder clearEffectiveStandingData() { m.effectiveStandingData = new SEEffectiveStandingData().effectiveStandingData; return this; }
            public Builder setEffectiveStandingFrequency(int v) { m.effectiveStandingFrequency = v; return this; }
            public int getEffectiveStandingFrequency() { return m.getEffectiveStandingFrequency(); }
            public Builder clearEffectiveStandingFrequency() { m.effectiveStandingFrequency = new SEEffectiveStandingData().effectiveStandingFrequency; return this; }
            public SEEffectiveStandingData build() { return m.copy(); }
        }
    }

    public static final class SEFitness extends ProtoMessage {
        private FitnessProtos.SEEffectiveStandingData effectiveStandingData;
        /**
         * Every unset sub-message getter of SEFitness builds a new empty object on each call.
         * Comparing the result with == or against getDefaultInstance() therefore behaves
         * differently than with protobuf's shared defaults.
         */
        public FitnessProtos.SEEffectiveStandingData getEffectiveStandingData() { return effectiveStandingData != null ? effectiveStandingData : new FitnessProtos.SEEffectiveStandingData(); }
        public boolean hasEffectiveStandingData() { return effectiveStandingData != null; }
        private FitnessProtos.SEActivityDurationData activityDurationData;
        public FitnessProtos.SEActivityDurationData getActivityDurationData() { return activityDurationData != null ? activityDurationData : new FitnessProtos.SEActivityDurationData(); }
        public boolean hasActivityDurationData() { return activityDurationData != null; }
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        private ByteString sportIds = ByteString.EMPTY;
        public ByteString getSportIds() { return sportIds; }
        private FitnessProtos.SEDailyData dailyData;
        public FitnessProtos.SEDailyData getDailyData() { return dailyData != null ? dailyData : new FitnessProtos.SEDailyData(); }
        public boolean hasDailyData() { return dailyData != null; }
        private FitnessProtos.SESleepData sleepData;
        public FitnessProtos.SESleepData getSleepData() { return sleepData != null ? sleepData : new FitnessProtos.SESleepData(); }
        public boolean hasSleepData() { return sleepData != null; }
        private FitnessProtos.SEContinuousHeartRateData continuousHeartRateData;
        public FitnessProtos.SEContinuousHeartRateData getContinuousHeartRateData() { return continuousHeartRateData != null ? continuousHeartRateData : new FitnessProtos.SEContinuousHeartRateData(); }
        public boolean hasContinuousHeartRateData() { return continuousHeartRateData != null; }
        private FitnessProtos.SEOfflineHeartRateData offlineHeartRateData;
        public FitnessProtos.SEOfflineHeartRateData getOfflineHeartRateData() { return offlineHeartRateData != null ? offlineHeartRateData : new FitnessProtos.SEOfflineHeartRateData(); }
        public boolean hasOfflineHeartRateData() { return offlineHeartRateData != null; }
        private FitnessProtos.SEContinuousBloodOxygenData continuousBloodOxygenData;
        public FitnessProtos.SEContinuousBloodOxygenData getContinuousBloodOxygenData() { return continuousBloodOxygenData != null ? continuousBloodOxygenData : new FitnessProtos.SEContinuousBloodOxygenData(); }
        public boolean hasContinuousBloodOxygenData() { return continuousBloodOxygenData != null; }
        private FitnessProtos.SEOfflineBloodOxygenData offlineBloodOxygenData;
        public FitnessProtos.SEOfflineBloodOxygenData getOfflineBloodOxygenData() { return offlineBloodOxygenData != null ? offlineBloodOxygenData : new FitnessProtos.SEOfflineBloodOxygenData(); }
        public boolean hasOfflineBloodOxygenData() { return offlineBloodOxygenData != null; }
        private FitnessProtos.SEContinuousPressureData continuousPressureData;
        public FitnessProtos.SEContinuousPressureData getContinuousPressureData() { return continuousPressureData != null ? continuousPressureData : new FitnessProtos.SEContinuousPressureData(); }
        public boolean hasContinuousPressureData() { return continuousPressureData != null; }
        private FitnessProtos.SEOfflinePressureData offlinePressureData;
        public FitnessProtos.SEOfflinePressureData getOfflinePressureData() { return offlinePressureData != null ? offlinePressureData : new FitnessProtos.SEOfflinePressureData(); }
        public boolean hasOfflinePressureData() { return offlinePressureData != null; }
        private FitnessProtos.SEContinuousTemperatureData continuousTemperatureData;
        public FitnessProtos.SEContinuousTemperatureData getContinuousTemperatureData() { return continuousTemperatureData != null ? continuousTemperatureData : new FitnessProtos.SEContinuousTemperatureData(); }
        public boolean hasContinuousTemperatureData() { return continuousTemperatureData != null; }
        private FitnessProtos.SEOfflineTemperatureData offlineTemperatureData;
        public FitnessProtos.SEOfflineTemperatureData getOfflineTemperatureData() { return offlineTemperatureData != null ? offlineTemperatureData : new FitnessProtos.SEOfflineTemperatureData(); }
        public boolean hasOfflineTemperatureData() { return offlineTemperatureData != null; }
        private FitnessProtos.SEFitnessTypeId.SEList fitnessTypeIdList;
        public FitnessProtos.SEFitnessTypeId.SEList getFitnessTypeIdList() { return fitnessTypeIdList != null ? fitnessTypeIdList : new FitnessProtos.SEFitnessTypeId.SEList(); }
        public boolean hasFitnessTypeIdList() { return fitnessTypeIdList != null; }
        public static Builder newBuilder() { return new Builder(new SEFitness()); }
        public static Builder newBuilder(SEFitness prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEFitness getDefaultInstance() { return new SEFitness(); }
        public static SEFitness parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEFitness(), data); }
        public static SEFitness parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEFitness m;
            private Builder(SEFitness m) { this.m = m; }
            public Builder setEffectiveStandingData(FitnessProtos.SEEffectiveStandingData.Builder v) { return setEffectiveStandingData(v.build()); }
            public boolean hasEffectiveStandingData() { return m.effectiveStandingData != null; }
            public Builder setEffectiveStandingData(FitnessProtos.SEEffectiveStandingData v) { m.effectiveStandingData = v; return this; }
            public FitnessProtos.SEEffectiveStandingData getEffectiveStandingData() { return m.getEffectiveStandingData(); }
            public Builder clearEffectiveStandingData() { m.effectiveStandingData = new SEFitness().effectiveStandingData; return this; }
            public Builder setActivityDurationData(FitnessProtos.SEActivityDurationData.Builder v) { return setActivityDurationData(v.build()); }
            public boolean hasActivityDurationData() { return m.activityDurationData != null; }
            public Builder setActivityDurationData(FitnessProtos.SEActivityDurationData v) { m.activityDurationData = v; return this; }
            public FitnessProtos.SEActivityDurationData getActivityDurationData() { return m.getActivityDurationData(); }
            public Builder clearActivityDurationData() { m.activityDurationData = new SEFitness().activityDurationData; return this; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEFitness().fitnessTypeId; return this; }
            /**
             * A null argument is kept and returned by getSportIds, unlike protobuf, which throws
             * NullPointerException.
             */
            public Builder setSportIds(ByteString v) { m.sportIds = v; return this; }
            public ByteString getSportIds() { return m.getSportIds(); }
            public Builder clearSportIds() { m.sportIds = new SEFitness().sportIds; return this; }
            public Builder setDailyData(FitnessProtos.SEDailyData.Builder v) { return setDailyData(v.build()); }
            public boolean hasDailyData() { return m.dailyData != null; }
            public Builder setDailyData(FitnessProtos.SEDailyData v) { m.dailyData = v; return this; }
            public FitnessProtos.SEDailyData getDailyData() { return m.getDailyData(); }
            public Builder clearDailyData() { m.dailyData = new SEFitness().dailyData; return this; }
            public Builder setSleepData(FitnessProtos.SESleepData.Builder v) { return setSleepData(v.build()); }
            public boolean hasSleepData() { return m.sleepData != null; }
            public Builder setSleepData(FitnessProtos.SESleepData v) { m.sleepData = v; return this; }
            public FitnessProtos.SESleepData getSleepData() { return m.getSleepData(); }
            public Builder clearSleepData() { m.sleepData = new SEFitness().sleepData; return this; }
            public Builder setContinuousHeartRateData(FitnessProtos.SEContinuousHeartRateData.Builder v) { return setContinuousHeartRateData(v.build()); }
            public boolean hasContinuousHeartRateData() { return m.continuousHeartRateData != null; }
            public Builder setContinuousHeartRateData(FitnessProtos.SEContinuousHeartRateData v) { m.continuousHeartRateData = v; return this; }
            public FitnessProtos.SEContinuousHeartRateData getContinuousHeartRateData() { return m.getContinuousHeartRateData(); }
            public Builder clearContinuousHeartRateData() { m.continuousHeartRateData = new SEFitness().continuousHeartRateData; return this; }
            public Builder setOfflineHeartRateData(FitnessProtos.SEOfflineHeartRateData.Builder v) { return setOfflineHeartRateData(v.build()); }
            public boolean hasOfflineHeartRateData() { return m.offlineHeartRateData != null; }
            public Builder setOfflineHeartRateData(FitnessProtos.SEOfflineHeartRateData v) { m.offlineHeartRateData = v; return this; }
            public FitnessProtos.SEOfflineHeartRateData getOfflineHeartRateData() { return m.getOfflineHeartRateData(); }
            public Builder clearOfflineHeartRateData() { m.offlineHeartRateData = new SEFitness().offlineHeartRateData; return this; }
            public Builder setContinuousBloodOxygenData(FitnessProtos.SEContinuousBloodOxygenData.Builder v) { return setContinuousBloodOxygenData(v.build()); }
            public boolean hasContinuousBloodOxygenData() { return m.continuousBloodOxygenData != null; }
            public Builder setContinuousBloodOxygenData(FitnessProtos.SEContinuousBloodOxygenData v) { m.continuousBloodOxygenData = v; return this; }
            public FitnessProtos.SEContinuousBloodOxygenData getContinuousBloodOxygenData() { return m.getContinuousBloodOxygenData(); }
            public Builder clearContinuousBloodOxygenData() { m.continuousBloodOxygenData = new SEFitness().continuousBloodOxygenData; return this; }
            public Builder setOfflineBloodOxygenData(FitnessProtos.SEOfflineBloodOxygenData.Builder v) { return setOfflineBloodOxygenData(v.build()); }
            public boolean hasOfflineBloodOxygenData() { return m.offlineBloodOxygenData != null; }
            public Builder setOfflineBloodOxygenData(FitnessProtos.SEOfflineBloodOxygenData v) { m.offlineBloodOxygenData = v; return this; }
            public FitnessProtos.SEOfflineBloodOxygenData getOfflineBloodOxygenData() { return m.getOfflineBloodOxygenData(); }
            public Builder clearOfflineBloodOxygenData() { m.offlineBloodOxygenData = new SEFitness().offlineBloodOxygenData; return this; }
            public Builder setContinuousPressureData(FitnessProtos.SEContinuousPressureData.Builder v) { return setContinuousPressureData(v.build()); }
            public boolean hasContinuousPressureData() { return m.continuousPressureData != null; }
            public Builder setContinuousPressureData(FitnessProtos.SEContinuousPressureData v) { m.continuousPressureData = v; return this; }
            public FitnessProtos.SEContinuousPressureData getContinuousPressureData() { return m.getContinuousPressureData(); }
            public Builder clearContinuousPressureData() { m.continuousPressureData = new SEFitness().continuousPressureData; return this; }
            public Builder setOfflinePressureData(FitnessProtos.SEOfflinePressureData.Builder v) { return setOfflinePressureData(v.build()); }
            public boolean hasOfflinePressureData() { return m.offlinePressureData != null; }
            public Builder setOfflinePressureData(FitnessProtos.SEOfflinePressureData v) { m.offlinePressureData = v; return this; }
            public FitnessProtos.SEOfflinePressureData getOfflinePressureData() { return m.getOfflinePressureData(); }
            public Builder clearOfflinePressureData() { m.offlinePressureData = new SEFitness().offlinePressureData; return this; }
            public Builder setContinuousTemperatureData(FitnessProtos.SEContinuousTemperatureData.Builder v) { return setContinuousTemperatureData(v.build()); }
            public boolean hasContinuousTemperatureData() { return m.continuousTemperatureData != null; }
            public Builder setContinuousTemperatureData(FitnessProtos.SEContinuousTemperatureData v) { m.continuousTemperatureData = v; return this; }
            public FitnessProtos.SEContinuousTemperatureData getContinuousTemperatureData() { return m.getContinuousTemperatureData(); }
            public Builder clearContinuousTemperatureData() { m.continuousTemperatureData = new SEFitness().continuousTemperatureData; return this; }
            public Builder setOfflineTemperatureData(FitnessProtos.SEOfflineTemperatureData.Builder v) { return setOfflineTemperatureData(v.build()); }
            public boolean hasOfflineTemperatureData() { return m.offlineTemperatureData != null; }
            public Builder setOfflineTemperatureData(FitnessProtos.SEOfflineTemperatureData v) { m.offlineTemperatureData = v; return this; }
            public FitnessProtos.SEOfflineTemperatureData getOfflineTemperatureData() { return m.getOfflineTemperatureData(); }
            public Builder clearOfflineTemperatureData() { m.offlineTemperatureData = new SEFitness().offlineTemperatureData; return this; }
            public Builder setFitnessTypeIdList(FitnessProtos.SEFitnessTypeId.SEList.Builder v) { return setFitnessTypeIdList(v.build()); }
            public boolean hasFitnessTypeIdList() { return m.fitnessTypeIdList != null; }
            /**
             * A null argument simply unsets the field here, while protobuf throws
             * NullPointerException for it.
             */
            public Builder setFitnessTypeIdList(FitnessProtos.SEFitnessTypeId.SEList v) { m.fitnessTypeIdList = v; return this; }
            public FitnessProtos.SEFitnessTypeId.SEList getFitnessTypeIdList() { return m.getFitnessTypeIdList(); }
            public Builder clearFitnessTypeIdList() { m.fitnessTypeIdList = new SEFitness().fitnessTypeIdList; return this; }
            public SEFitness build() { return m.copy(); }
        }
    }

    public static final class SEFitnessTypeId extends ProtoMessage {
        private long timestamp;
        public long getTimestamp() { return timestamp; }
        public static Builder newBuilder() { return new Builder(new SEFitnessTypeId()); }
        public static Builder newBuilder(SEFitnessTypeId prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEFitnessTypeId getDefaultInstance() { return new SEFitnessTypeId(); }
        public static SEFitnessTypeId parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEFitnessTypeId(), data); }
        public static SEFitnessTypeId parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEFitnessTypeId m;
            private Builder(SEFitnessTypeId m) { this.m = m; }
            public Builder setTimestamp(long v) { m.timestamp = v; return this; }
            public long getTimestamp() { return m.getTimestamp(); }
            public Builder clearTimestamp() { m.timestamp = new SEFitnessTypeId().timestamp; return this; }
            public SEFitnessTypeId build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<FitnessProtos.SEFitnessTypeId> list = new ArrayList<>();
            /**
             * This hands out the message's own ArrayList, so a caller can add to it or remove from
             * it and change the message. Protobuf returns an unmodifiable list whose mutators
             * throw UnsupportedOperationException.
             */
            public java.util.List<FitnessProtos.SEFitnessTypeId> getListList() { return list; }
            public FitnessProtos.SEFitnessTypeId getList(int i) { return list.get(i); }
            public int getListCount() { return list.size(); }
            public static Builder newBuilder() { return new Builder(new SEList()); }
            public static Builder newBuilder(SEList prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static SEList getDefaultInstance() { return new SEList(); }
            public static SEList parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEList(), data); }
            public static SEList parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final SEList m;
                private Builder(SEList m) { this.m = m; }
                /**
                 * A null element is appended as is, whereas protobuf's generated addList throws
                 * NullPointerException.
                 */
                public Builder addList(FitnessProtos.SEFitnessTypeId v) { m.list.add(v); return this; }
                /**
                 * The elements are copied one by one with no null check. Protobuf's addAll throws
                 * NullPointerException when it meets a null element.
                 */
                public Builder addAllList(Iterable<? extends FitnessProtos.SEFitnessTypeId> v) { for (FitnessProtos.SEFitnessTypeId e : v) m.list.add(e); return this; }
                public Builder setList(int i, FitnessProtos.SEFitnessTypeId v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                /**
                 * This returns the builder's backing list, so edits to it change what build()
                 * sees. Protobuf's builder returns an unmodifiable view instead.
                 */
                public java.util.List<FitnessProtos.SEFitnessTypeId> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(FitnessProtos.SEFitnessTypeId.Builder v) { return addList(v.build()); }
                public SEList build() { return m.copy(); }
            }
        }

    }

    public static final class SEMeasureData extends ProtoMessage {
        private int measureTimestamp;
        public int getMeasureTimestamp() { return measureTimestamp; }
        private int measureData;
        public int getMeasureData() { return measureData; }
        public static Builder newBuilder() { return new Builder(new SEMeasureData()); }
        public static Builder newBuilder(SEMeasureData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEMeasureData getDefaultInstance() { return new SEMeasureData(); }
        public static SEMeasureData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEMeasureData(), data); }
        public static SEMeasureData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEMeasureData m;
            private Builder(SEMeasureData m) { this.m = m; }
            public Builder setMeasureTimestamp(int v) { m.measureTimestamp = v; return this; }
            public int getMeasureTimestamp() { return m.getMeasureTimestamp(); }
            public Builder clearMeasureTimestamp() { m.measureTimestamp = new SEMeasureData().measureTimestamp; return this; }
            public Builder setMeasureData(int v) { m.measureData = v; return this; }
            public int getMeasureData() { return m.getMeasureData(); }
            public Builder clearMeasureData() { m.measureData = new SEMeasureData().measureData; return this; }
            public SEMeasureData build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<FitnessProtos.SEMeasureData> list = new ArrayList<>();
            /**
             * As with the other repeated fields in this stub, this is the live internal list,
             * where protobuf gives an unmodifiable one.
             */
            public java.util.List<FitnessProtos.SEMeasureData> getListList() { return list; }
            public FitnessProtos.SEMeasureData getList(int i) { return list.get(i); }
            public int getListCount() { return list.size(); }
            public static Builder newBuilder() { return new Builder(new SEList()); }
            public static Builder newBuilder(SEList prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static SEList getDefaultInstance() { return new SEList(); }
            public static SEList parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEList(), data); }
            public static SEList parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final SEList m;
                private Builder(SEList m) { this.m = m; }
                /**
                 * Null entries are accepted here, unlike protobuf's addList, which throws
                 * NullPointerException.
                 */
                public Builder addList(FitnessProtos.SEMeasureData v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends FitnessProtos.SEMeasureData> v) { for (FitnessProtos.SEMeasureData e : v) m.list.add(e); return this; }
                public Builder setList(int i, FitnessProtos.SEMeasureData v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                /**
                 * Mutating this list changes the builder's contents directly. Protobuf's builder
                 * hands out an unmodifiable view.
                 */
                public java.util.List<FitnessProtos.SEMeasureData> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(FitnessProtos.SEMeasureData.Builder v) { return addList(v.build()); }
                public SEList build() { return m.copy(); }
            }
        }

    }

    public static final class SEOfflineBloodOxygenData extends ProtoMessage {
        private FitnessProtos.SEMeasureData.SEList measureDataList;
        /**
         * An unset list reads as a new empty SEList per call instead of protobuf's shared default
         * instance.
         */
        public FitnessProtos.SEMeasureData.SEList getMeasureDataList() { return measureDataList != null ? measureDataList : new FitnessProtos.SEMeasureData.SEList(); }
        public boolean hasMeasureDataList() { return measureDataList != null; }
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        public static Builder newBuilder() { return new Builder(new SEOfflineBloodOxygenData()); }
        public static Builder newBuilder(SEOfflineBloodOxygenData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEOfflineBloodOxygenData getDefaultInstance() { return new SEOfflineBloodOxygenData(); }
        public static SEOfflineBloodOxygenData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEOfflineBloodOxygenData(), data); }
        public static SEOfflineBloodOxygenData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEOfflineBloodOxygenData m;
            private Builder(SEOfflineBloodOxygenData m) { this.m = m; }
            public Builder setMeasureDataList(FitnessProtos.SEMeasureData.SEList.Builder v) { return setMeasureDataList(v.build()); }
            public boolean hasMeasureDataList() { return m.measureDataList != null; }
            /**
             * Storing null leaves hasMeasureDataList false, where protobuf would throw
             * NullPointerException.
             */
            public Builder setMeasureDataList(FitnessProtos.SEMeasureData.SEList v) { m.measureDataList = v; return this; }
            public FitnessProtos.SEMeasureData.SEList getMeasureDataList() { return m.getMeasureDataList(); }
            public Builder clearMeasureDataList() { m.measureDataList = new SEOfflineBloodOxygenData().measureDataList; return this; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEOfflineBloodOxygenData().fitnessTypeId; return this; }
            public SEOfflineBloodOxygenData build() { return m.copy(); }
        }
    }

    public static final class SEOfflineHeartRateData extends ProtoMessage {
        private FitnessProtos.SEMeasureData.SEList measureDataList;
        public FitnessProtos.SEMeasureData.SEList getMeasureDataList() { return measureDataList != null ? measureDataList : new FitnessProtos.SEMeasureData.SEList(); }
        public boolean hasMeasureDataList() { return measureDataList != null; }
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        public static Builder newBuilder() { return new Builder(new SEOfflineHeartRateData()); }
        public static Builder newBuilder(SEOfflineHeartRateData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEOfflineHeartRateData getDefaultInstance() { return new SEOfflineHeartRateData(); }
        public static SEOfflineHeartRateData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEOfflineHeartRateData(), data); }
        public static SEOfflineHeartRateData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEOfflineHeartRateData m;
            private Builder(SEOfflineHeartRateData m) { this.m = m; }
            public Builder setMeasureDataList(FitnessProtos.SEMeasureData.SEList.Builder v) { return setMeasureDataList(v.build()); }
            public boolean hasMeasureDataList() { return m.measureDataList != null; }
            public Builder setMeasureDataList(FitnessProtos.SEMeasureData.SEList v) { m.measureDataList = v; return this; }
            public FitnessProtos.SEMeasureData.SEList getMeasureDataList() { return m.getMeasureDataList(); }
            public Builder clearMeasureDataList() { m.measureDataList = new SEOfflineHeartRateData().measureDataList; return this; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEOfflineHeartRateData().fitnessTypeId; return this; }
            public SEOfflineHeartRateData build() { return m.copy(); }
        }
    }

    public static final class SEOfflinePressureData extends ProtoMessage {
        private FitnessProtos.SEMeasureData.SEList measureDataList;
        public FitnessProtos.SEMeasureData.SEList getMeasureDataList() { return measureDataList != null ? measureDataList : new FitnessProtos.SEMeasureData.SEList(); }
        public boolean hasMeasureDataList() { return measureDataList != null; }
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        public static Builder newBuilder() { return new Builder(new SEOfflinePressureData()); }
        public static Builder newBuilder(SEOfflinePressureData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEOfflinePressureData getDefaultInstance() { return new SEOfflinePressureData(); }
        public static SEOfflinePressureData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEOfflinePressureData(), data); }
        public static SEOfflinePressureData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEOfflinePressureData m;
            private Builder(SEOfflinePressureData m) { this.m = m; }
            public Builder setMeasureDataList(FitnessProtos.SEMeasureData.SEList.Builder v) { return setMeasureDataList(v.build()); }
            public boolean hasMeasureDataList() { return m.measureDataList != null; }
            public Builder setMeasureDataList(FitnessProtos.SEMeasureData.SEList v) { m.measureDataList = v; return this; }
            public FitnessProtos.SEMeasureData.SEList getMeasureDataList() { return m.getMeasureDataList(); }
            public Builder clearMeasureDataList() { m.measureDataList = new SEOfflinePressureData().measureDataList; return this; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEOfflinePressureData().fitnessTypeId; return this; }
            public SEOfflinePressureData build() { return m.copy(); }
        }
    }

    public static final class SEOfflineTemperatureData extends ProtoMessage {
        private FitnessProtos.SEMeasureData.SEList measureDataList;
        public FitnessProtos.SEMeasureData.SEList getMeasureDataList() { return measureDataList != null ? measureDataList : new FitnessProtos.SEMeasureData.SEList(); }
        public boolean hasMeasureDataList() { return measureDataList != null; }
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        public static Builder newBuilder() { return new Builder(new SEOfflineTemperatureData()); }
        public static Builder newBuilder(SEOfflineTemperatureData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEOfflineTemperatureData getDefaultInstance() { return new SEOfflineTemperatureData(); }
        public static SEOfflineTemperatureData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEOfflineTemperatureData(), data); }
        public static SEOfflineTemperatureData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEOfflineTemperatureData m;
            private Builder(SEOfflineTemperatureData m) { this.m = m; }
            public Builder setMeasureDataList(FitnessProtos.SEMeasureData.SEList.Builder v) { return setMeasureDataList(v.build()); }
            public boolean hasMeasureDataList() { return m.measureDataList != null; }
            public Builder setMeasureDataList(FitnessProtos.SEMeasureData.SEList v) { m.measureDataList = v; return this; }
            public FitnessProtos.SEMeasureData.SEList getMeasureDataList() { return m.getMeasureDataList(); }
            public Builder clearMeasureDataList() { m.measureDataList = new SEOfflineTemperatureData().measureDataList; return this; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SEOfflineTemperatureData().fitnessTypeId; return this; }
            public SEOfflineTemperatureData build() { return m.copy(); }
        }
    }

    public static final class SESleepData extends ProtoMessage {
        private FitnessProtos.SESleepDistributionData.SEList sleepDistributionDataList;
        /**
         * An unset list yields a fresh empty SEList on each call, unlike protobuf's single default
         * instance.
         */
        public FitnessProtos.SESleepDistributionData.SEList getSleepDistributionDataList() { return sleepDistributionDataList != null ? sleepDistributionDataList : new FitnessProtos.SESleepDistributionData.SEList(); }
        public boolean hasSleepDistributionDataList() { return sleepDistributionDataList != null; }
        private FitnessProtos.SEFitnessTypeId fitnessTypeId;
        public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return fitnessTypeId != null ? fitnessTypeId : new FitnessProtos.SEFitnessTypeId(); }
        public boolean hasFitnessTypeId() { return fitnessTypeId != null; }
        private int startSleepTimestamp;
        public int getStartSleepTimestamp() { return startSleepTimestamp; }
        private int endSleepTimestamp;
        public int getEndSleepTimestamp() { return endSleepTimestamp; }
        private int sleepDuration;
        public int getSleepDuration() { return sleepDuration; }
        private int sleepScore;
        public int getSleepScore() { return sleepScore; }
        private int awakeTime;
        public int getAwakeTime() { return awakeTime; }
        private int awakeTimePercentage;
        public int getAwakeTimePercentage() { return awakeTimePercentage; }
        private int lightSleepTime;
        public int getLightSleepTime() { return lightSleepTime; }
        private int lightSleepTimePercentage;
        public int getLightSleepTimePercentage() { return lightSleepTimePercentage; }
        private int deepSleepTime;
        public int getDeepSleepTime() { return deepSleepTime; }
        private int deepSleepTimePercentage;
        public int getDeepSleepTimePercentage() { return deepSleepTimePercentage; }
        private int rapidEyeMovementTime;
        public int getRapidEyeMovementTime() { return rapidEyeMovementTime; }
        private int rapidEyeMovementTimePercentage;
        public int getRapidEyeMovementTimePercentage() { return rapidEyeMovementTimePercentage; }
        private FitnessProtos.SESleepType sleepType = FitnessProtos.SESleepType.forNumber(0);
        public FitnessProtos.SESleepType getSleepType() { return sleepType; }
        /**
         * This throws NullPointerException if setSleepType was given null, since the stub keeps
         * the null. Protobuf never stores a null enum.
         */
        public int getSleepTypeValue() { return sleepType.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SESleepData()); }
        public static Builder newBuilder(SESleepData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESleepData getDefaultInstance() { return new SESleepData(); }
        public static SESleepData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESleepData(), data); }
        public static SESleepData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESleepData m;
            private Builder(SESleepData m) { this.m = m; }
            public Builder setSleepDistributionDataList(FitnessProtos.SESleepDistributionData.SEList.Builder v) { return setSleepDistributionDataList(v.build()); }
            public boolean hasSleepDistributionDataList() { return m.sleepDistributionDataList != null; }
            public Builder setSleepDistributionDataList(FitnessProtos.SESleepDistributionData.SEList v) { m.sleepDistributionDataList = v; return this; }
            public FitnessProtos.SESleepDistributionData.SEList getSleepDistributionDataList() { return m.getSleepDistributionDataList(); }
            public Builder clearSleepDistributionDataList() { m.sleepDistributionDataList = new SESleepData().sleepDistributionDataList; return this; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId.Builder v) { return setFitnessTypeId(v.build()); }
            public boolean hasFitnessTypeId() { return m.fitnessTypeId != null; }
            public Builder setFitnessTypeId(FitnessProtos.SEFitnessTypeId v) { m.fitnessTypeId = v; return this; }
            public FitnessProtos.SEFitnessTypeId getFitnessTypeId() { return m.getFitnessTypeId(); }
            public Builder clearFitnessTypeId() { m.fitnessTypeId = new SESleepData().fitnessTypeId; return this; }
            public Builder setStartSleepTimestamp(int v) { m.startSleepTimestamp = v; return this; }
            public int getStartSleepTimestamp() { return m.getStartSleepTimestamp(); }
            public Builder clearStartSleepTimestamp() { m.startSleepTimestamp = new SESleepData().startSleepTimestamp; return this; }
            public Builder setEndSleepTimestamp(int v) { m.endSleepTimestamp = v; return this; }
            public int getEndSleepTimestamp() { return m.getEndSleepTimestamp(); }
            public Builder clearEndSleepTimestamp() { m.endSleepTimestamp = new SESleepData().endSleepTimestamp; return this; }
            public Builder setSleepDuration(int v) { m.sleepDuration = v; return this; }
            public int getSleepDuration() { return m.getSleepDuration(); }
            public Builder clearSleepDuration() { m.sleepDuration = new SESleepData().sleepDuration; return this; }
            public Builder setSleepScore(int v) { m.sleepScore = v; return this; }
            public int getSleepScore() { return m.getSleepScore(); }
            public Builder clearSleepScore() { m.sleepScore = new SESleepData().sleepScore; return this; }
            public Builder setAwakeTime(int v) { m.awakeTime = v; return this; }
            public int getAwakeTime() { return m.getAwakeTime(); }
            public Builder clearAwakeTime() { m.awakeTime = new SESleepData().awakeTime; return this; }
            public Builder setAwakeTimePercentage(int v) { m.awakeTimePercentage = v; return this; }
            public int getAwakeTimePercentage() { return m.getAwakeTimePercentage(); }
            public Builder clearAwakeTimePercentage() { m.awakeTimePercentage = new SESleepData().awakeTimePercentage; return this; }
            public Builder setLightSleepTime(int v) { m.lightSleepTime = v; return this; }
            public int getLightSleepTime() { return m.getLightSleepTime(); }
            public Builder clearLightSleepTime() { m.lightSleepTime = new SESleepData().lightSleepTime; return this; }
            public Builder setLightSleepTimePercentage(int v) { m.lightSleepTimePercentage = v; return this; }
            public int getLightSleepTimePercentage() { return m.getLightSleepTimePercentage(); }
            public Builder clearLightSleepTimePercentage() { m.lightSleepTimePercentage = new SESleepData().lightSleepTimePercentage; return this; }
            public Builder setDeepSleepTime(int v) { m.deepSleepTime = v; return this; }
            public int getDeepSleepTime() { return m.getDeepSleepTime(); }
            public Builder clearDeepSleepTime() { m.deepSleepTime = new SESleepData().deepSleepTime; return this; }
            public Builder setDeepSleepTimePercentage(int v) { m.deepSleepTimePercentage = v; return this; }
            public int getDeepSleepTimePercentage() { return m.getDeepSleepTimePercentage(); }
            public Builder clearDeepSleepTimePercentage() { m.deepSleepTimePercentage = new SESleepData().deepSleepTimePercentage; return this; }
            public Builder setRapidEyeMovementTime(int v) { m.rapidEyeMovementTime = v; return this; }
            public int getRapidEyeMovementTime() { return m.getRapidEyeMovementTime(); }
            public Builder clearRapidEyeMovementTime() { m.rapidEyeMovementTime = new SESleepData().rapidEyeMovementTime; return this; }
            public Builder setRapidEyeMovementTimePercentage(int v) { m.rapidEyeMovementTimePercentage = v; return this; }
            public int getRapidEyeMovementTimePercentage() { return m.getRapidEyeMovementTimePercentage(); }
            public Builder clearRapidEyeMovementTimePercentage() { m.rapidEyeMovementTimePercentage = new SESleepData().rapidEyeMovementTimePercentage; return this; }
            /**
             * Null is accepted, which makes getSleepTypeValue fail later. Protobuf's generated
             * setter throws NullPointerException immediately.
             */
            public Builder setSleepType(FitnessProtos.SESleepType v) { m.sleepType = v; return this; }
            public FitnessProtos.SESleepType getSleepType() { return m.getSleepType(); }
            public Builder clearSleepType() { m.sleepType = new SESleepData().sleepType; return this; }
            public SESleepData build() { return m.copy(); }
        }
    }

    public static final class SESleepDistributionData extends ProtoMessage {
        private FitnessProtos.SESleepDistributionType sleepDistributionType = FitnessProtos.SESleepDistributionType.forNumber(0);
        public FitnessProtos.SESleepDistributionType getSleepDistributionType() { return sleepDistributionType; }
        /**
         * This fails with NullPointerException once setSleepDistributionType has stored null.
         * Protobuf's setter would have refused the null.
         */
        public int getSleepDistributionTypeValue() { return sleepDistributionType.getNumber(); }
        private int sleepDuration;
        public int getSleepDuration() { return sleepDuration; }
        private int startTimestamp;
        public int getStartTimestamp() { return startTimestamp; }
        public static Builder newBuilder() { return new Builder(new SESleepDistributionData()); }
        public static Builder newBuilder(SESleepDistributionData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESleepDistributionData getDefaultInstance() { return new SESleepDistributionData(); }
        public static SESleepDistributionData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESleepDistributionData(), data); }
        public static SESleepDistributionData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESleepDistributionData m;
            private Builder(SESleepDistributionData m) { this.m = m; }
            public Builder setSleepDistributionType(FitnessProtos.SESleepDistributionType v) { m.sleepDistributionType = v; return this; }
            public FitnessProtos.SESleepDistributionType getSleepDistributionType() { return m.getSleepDistributionType(); }
            public Builder clearSleepDistributionType() { m.sleepDistributionType = new SESleepDistributionData().sleepDistributionType; return this; }
            public Builder setSleepDuration(int v) { m.sleepDuration = v; return this; }
            public int getSleepDuration() { return m.getSleepDuration(); }
            public Builder clearSleepDuration() { m.sleepDuration = new SESleepDistributionData().sleepDuration; return this; }
            public Builder setStartTimestamp(int v) { m.startTimestamp = v; return this; }
            public int getStartTimestamp() { return m.getStartTimestamp(); }
            public Builder clearStartTimestamp() { m.startTimestamp = new SESleepDistributionData().startTimestamp; return this; }
            public SESleepDistributionData build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<FitnessProtos.SESleepDistributionData> list = new ArrayList<>();
            /**
             * This exposes the message's internal list for modification, whereas protobuf's list
             * getter returns an unmodifiable list.
             */
            public java.util.List<FitnessProtos.SESleepDistributionData> getListList() { return list; }
            public FitnessProtos.SESleepDistributionData getList(int i) { return list.get(i); }
            public int getListCount() { return list.size(); }
            public static Builder newBuilder() { return new Builder(new SEList()); }
            public static Builder newBuilder(SEList prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static SEList getDefaultInstance() { return new SEList(); }
            public static SEList parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEList(), data); }
            public static SEList parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final SEList m;
                private Builder(SEList m) { this.m = m; }
                /**
                 * A null entry is added without complaint, while protobuf throws
                 * NullPointerException.
                 */
                public Builder addList(FitnessProtos.SESleepDistributionData v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends FitnessProtos.SESleepDistributionData> v) { for (FitnessProtos.SESleepDistributionData e : v) m.list.add(e); return this; }
                public Builder setList(int i, FitnessProtos.SESleepDistributionData v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                public java.util.List<FitnessProtos.SESleepDistributionData> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(FitnessProtos.SESleepDistributionData.Builder v) { return addList(v.build()); }
                public SEList build() { return m.copy(); }
            }
        }

    }

    public enum SESleepDistributionType {
        DEFAULT(0);

        private final int number;

        SESleepDistributionType(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * Returns the constant itself, where protobuf-generated enums return a
         * Descriptors.EnumValueDescriptor.
         */
        public SESleepDistributionType getValueDescriptor() { return this; }

        public static SESleepDistributionType forNumber(int number) {
            for (SESleepDistributionType v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public enum SESleepType {
        DEFAULT(0);

        private final int number;

        SESleepType(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * Returns the enum constant rather than the Descriptors.EnumValueDescriptor that
         * protobuf-generated enums return.
         */
        public SESleepType getValueDescriptor() { return this; }

        public static SESleepType forNumber(int number) {
            for (SESleepType v : values()) if (v.number == number) return v;
            return null;
        }
    }
}
