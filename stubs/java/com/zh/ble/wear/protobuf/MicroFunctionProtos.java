// Stand-in for the watch protocol's generated MicroFunctionProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class MicroFunctionProtos {
    private MicroFunctionProtos() {}

    public static final class SEBasicData extends ProtoMessage {
        private DeviceProtos.SEDeviceBatteryStatus deviceBatteryStatus;
        /**
         * An unset battery status reads as a new empty instance on every call, where generated
         * protobuf code returns one shared default instance, so only hasDeviceBatteryStatus tells
         * set from unset.
         */
        public DeviceProtos.SEDeviceBatteryStatus getDeviceBatteryStatus() { return deviceBatteryStatus != null ? deviceBatteryStatus : new DeviceProtos.SEDeviceBatteryStatus(); }
        public boolean hasDeviceBatteryStatus() { return deviceBatteryStatus != null; }
        private int steps;
        public int getSteps() { return steps; }
        private int distance;
        public int getDistance() { return distance; }
        private int calories;
        public int getCalories() { return calories; }
        private int heartRate;
        public int getHeartRate() { return heartRate; }
        private int bloodOxygen;
        public int getBloodOxygen() { return bloodOxygen; }
        private int effectiveStanding;
        public int getEffectiveStanding() { return effectiveStanding; }
        private int sleepDuration;
        public int getSleepDuration() { return sleepDuration; }
        private int effectiveStandingHour;
        public int getEffectiveStandingHour() { return effectiveStandingHour; }
        private SettingMenuProtos.SEPhysiologicalCycle physiologicalCycle;
        public SettingMenuProtos.SEPhysiologicalCycle getPhysiologicalCycle() { return physiologicalCycle != null ? physiologicalCycle : new SettingMenuProtos.SEPhysiologicalCycle(); }
        public boolean hasPhysiologicalCycle() { return physiologicalCycle != null; }
        public static Builder newBuilder() { return new Builder(new SEBasicData()); }
        public static Builder newBuilder(SEBasicData prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Each call makes a new object, unlike generated protobuf code, where getDefaultInstance
         * always returns the same shared instance, so two results here are never the same
         * reference.
         */
        public static SEBasicData getDefaultInstance() { return new SEBasicData(); }
        public static SEBasicData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEBasicData(), data); }
        public static SEBasicData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEBasicData m;
            private Builder(SEBasicData m) { this.m = m; }
            public Builder setDeviceBatteryStatus(DeviceProtos.SEDeviceBatteryStatus.Builder v) { return setDeviceBatteryStatus(v.build()); }
            public boolean hasDeviceBatteryStatus() { return m.deviceBatteryStatus != null; }
            /**
             * Null is accepted and stored, which just makes the field read as unset again;
             * generated protobuf setters throw NullPointerException for a null message.
             */
            public Builder setDeviceBatteryStatus(DeviceProtos.SEDeviceBatteryStatus v) { m.deviceBatteryStatus = v; return this; }
            public DeviceProtos.SEDeviceBatteryStatus getDeviceBatteryStatus() { return m.getDeviceBatteryStatus(); }
            public Builder clearDeviceBatteryStatus() { m.deviceBatteryStatus = new SEBasicData().deviceBatteryStatus; return this; }
            public Builder setSteps(int v) { m.steps = v; return this; }
            public int getSteps() { return m.getSteps(); }
            public Builder clearSteps() { m.steps = new SEBasicData().steps; return this; }
            public Builder setDistance(int v) { m.distance = v; return this; }
            public int getDistance() { return m.getDistance(); }
            public Builder clearDistance() { m.distance = new SEBasicData().distance; return this; }
            public Builder setCalories(int v) { m.calories = v; return this; }
            public int getCalories() { return m.getCalories(); }
            public Builder clearCalories() { m.calories = new SEBasicData().calories; return this; }
            public Builder setHeartRate(int v) { m.heartRate = v; return this; }
            public int getHeartRate() { return m.getHeartRate(); }
            public Builder clearHeartRate() { m.heartRate = new SEBasicData().heartRate; return this; }
            public Builder setBloodOxygen(int v) { m.bloodOxygen = v; return this; }
            public int getBloodOxygen() { return m.getBloodOxygen(); }
            public Builder clearBloodOxygen() { m.bloodOxygen = new SEBasicData().bloodOxygen; return this; }
            public Builder setEffectiveStanding(int v) { m.effectiveStanding = v; return this; }
            public int getEffectiveStanding() { return m.getEffectiveStanding(); }
            public Builder clearEffectiveStanding() { m.effectiveStanding = new SEBasicData().effectiveStanding; return this; }
            public Builder setSleepDuration(int v) { m.sleepDuration = v; return this; }
            public int getSleepDuration() { return m.getSleepDuration(); }
            public Builder clearSleepDuration() { m.sleepDuration = new SEBasicData().sleepDuration; return this; }
            public Builder setEffectiveStandingHour(int v) { m.effectiveStandingHour = v; return this; }
            public int getEffectiveStandingHour() { return m.getEffectiveStandingHour(); }
            public Builder clearEffectiveStandingHour() { m.effectiveStandingHour = new SEBasicData().effectiveStandingHour; return this; }
            public Builder setPhysiologicalCycle(SettingMenuProtos.SEPhysiologicalCycle.Builder v) { return setPhysiologicalCycle(v.build()); }
            public boolean hasPhysiologicalCycle() { return m.physiologicalCycle != null; }
            public Builder setPhysiologicalCycle(SettingMenuProtos.SEPhysiologicalCycle v) { m.physiologicalCycle = v; return this; }
            public SettingMenuProtos.SEPhysiologicalCycle getPhysiologicalCycle() { return m.getPhysiologicalCycle(); }
            public Builder clearPhysiologicalCycle() { m.physiologicalCycle = new SEBasicData().physiologicalCycle; return this; }
            public SEBasicData build() { return m.copy(); }
        }
    }

    public enum SEBasicDataMode {
        BASIC_DATA_START(0), BASIC_DATA_STOP(1);

        private final int number;

        SEBasicDataMode(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * Returns the constant itself, whereas generated protobuf enums return a
         * Descriptors.EnumValueDescriptor from this method.
         */
        public SEBasicDataMode getValueDescriptor() { return this; }

        public static SEBasicDataMode forNumber(int number) {
            for (SEBasicDataMode v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public enum SEFindPhoneMode {
        FIND_STOP(0);

        private final int number;

        SEFindPhoneMode(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SEFindPhoneMode getValueDescriptor() { return this; }

        public static SEFindPhoneMode forNumber(int number) {
            for (SEFindPhoneMode v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEMicroFunction extends ProtoMessage {
        private MicroFunctionProtos.SEWidget.SEList applicationList;
        public MicroFunctionProtos.SEWidget.SEList getApplicationList() { return applicationList != null ? applicationList : new MicroFunctionProtos.SEWidget.SEList(); }
        public boolean hasApplicationList() { return applicationList != null; }
        private MicroFunctionProtos.SEWidget.SEList quickWidgetList;
        public MicroFunctionProtos.SEWidget.SEList getQuickWidgetList() { return quickWidgetList != null ? quickWidgetList : new MicroFunctionProtos.SEWidget.SEList(); }
        public boolean hasQuickWidgetList() { return quickWidgetList != null; }
        private MicroFunctionProtos.SEWidget.SEList sportIconList;
        public MicroFunctionProtos.SEWidget.SEList getSportIconList() { return sportIconList != null ? sportIconList : new MicroFunctionProtos.SEWidget.SEList(); }
        public boolean hasSportIconList() { return sportIconList != null; }
        private MicroFunctionProtos.SEWidget.SEList sportOtherList;
        public MicroFunctionProtos.SEWidget.SEList getSportOtherList() { return sportOtherList != null ? sportOtherList : new MicroFunctionProtos.SEWidget.SEList(); }
        public boolean hasSportOtherList() { return sportOtherList != null; }
        private MicroFunctionProtos.SEWidget.SEList widgetList;
        public MicroFunctionProtos.SEWidget.SEList getWidgetList() { return widgetList != null ? widgetList : new MicroFunctionProtos.SEWidget.SEList(); }
        public boolean hasWidgetList() { return widgetList != null; }
        private MicroFunctionProtos.SEBasicDataMode basicDataMode = MicroFunctionProtos.SEBasicDataMode.forNumber(0);
        public MicroFunctionProtos.SEBasicDataMode getBasicDataMode() { return basicDataMode; }
        public int getBasicDataModeValue() { return basicDataMode.getNumber(); }
        private MicroFunctionProtos.SEFindPhoneMode findPhoneMode = MicroFunctionProtos.SEFindPhoneMode.forNumber(0);
        public MicroFunctionProtos.SEFindPhoneMode getFindPhoneMode() { return findPhoneMode; }
        public int getFindPhoneModeValue() { return findPhoneMode.getNumber(); }
        private MicroFunctionProtos.SEPhotographMode photographMode = MicroFunctionProtos.SEPhotographMode.forNumber(0);
        public MicroFunctionProtos.SEPhotographMode getPhotographMode() { return photographMode; }
        public int getPhotographModeValue() { return photographMode.getNumber(); }
        private MicroFunctionProtos.SEBasicData basicData;
        public MicroFunctionProtos.SEBasicData getBasicData() { return basicData != null ? basicData : new MicroFunctionProtos.SEBasicData(); }
        public boolean hasBasicData() { return basicData != null; }
        public static Builder newBuilder() { return new Builder(new SEMicroFunction()); }
        public static Builder newBuilder(SEMicroFunction prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEMicroFunction getDefaultInstance() { return new SEMicroFunction(); }
        public static SEMicroFunction parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEMicroFunction(), data); }
        public static SEMicroFunction parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEMicroFunction m;
            private Builder(SEMicroFunction m) { this.m = m; }
            public Builder setApplicationList(MicroFunctionProtos.SEWidget.SEList.Builder v) { return setApplicationList(v.build()); }
            public boolean hasApplicationList() { return m.applicationList != null; }
            public Builder setApplicationList(MicroFunctionProtos.SEWidget.SEList v) { m.applicationList = v; return this; }
            public MicroFunctionProtos.SEWidget.SEList getApplicationList() { return m.getApplicationList(); }
            public Builder clearApplicationList() { m.applicationList = new SEMicroFunction().applicationList; return this; }
            public Builder setQuickWidgetList(MicroFunctionProtos.SEWidget.SEList.Builder v) { return setQuickWidgetList(v.build()); }
            public boolean hasQuickWidgetList() { return m.quickWidgetList != null; }
            public Builder setQuickWidgetList(MicroFunctionProtos.SEWidget.SEList v) { m.quickWidgetList = v; return this; }
            public MicroFunctionProtos.SEWidget.SEList getQuickWidgetList() { return m.getQuickWidgetList(); }
            public Builder clearQuickWidgetList() { m.quickWidgetList = new SEMicroFunction().quickWidgetList; return this; }
            public Builder setSportIconList(MicroFunctionProtos.SEWidget.SEList.Builder v) { return setSportIconList(v.build()); }
            public boolean hasSportIconList() { return m.sportIconList != null; }
            public Builder setSportIconList(MicroFunctionProtos.SEWidget.SEList v) { m.sportIconList = v; return this; }
            public MicroFunctionProtos.SEWidget.SEList getSportIconList() { return m.getSportIconList(); }
            public Builder clearSportIconList() { m.sportIconList = new SEMicroFunction().sportIconList; return this; }
            public Builder setSportOtherList(MicroFunctionProtos.SEWidget.SEList.Builder v) { return setSportOtherList(v.build()); }
            public boolean hasSportOtherList() { return m.sportOtherList != null; }
            public Builder setSportOtherList(MicroFunctionProtos.SEWidget.SEList v) { m.sportOtherList = v; return this; }
            public MicroFunctionProtos.SEWidget.SEList getSportOtherList() { return m.getSportOtherList(); }
            public Builder clearSportOtherList() { m.sportOtherList = new SEMicroFunction().sportOtherList; return this; }
            public Builder setWidgetList(MicroFunctionProtos.SEWidget.SEList.Builder v) { return setWidgetList(v.build()); }
            public boolean hasWidgetList() { return m.widgetList != null; }
            public Builder setWidgetList(MicroFunctionProtos.SEWidget.SEList v) { m.widgetList = v; return this; }
            public MicroFunctionProtos.SEWidget.SEList getWidgetList() { return m.getWidgetList(); }
            public Builder clearWidgetList() { m.widgetList = new SEMicroFunction().widgetList; return this; }
            /**
             * Null is taken without complaint here, after which getBasicDataModeValue throws
             * NullPointerException; generated protobuf enum setters reject null at once with
             * NullPointerException.
             */
            public Builder setBasicDataMode(MicroFunctionProtos.SEBasicDataMode v) { m.basicDataMode = v; return this; }
            public MicroFunctionProtos.SEBasicDataMode getBasicDataMode() { return m.getBasicDataMode(); }
            public Builder clearBasicDataMode() { m.basicDataMode = new SEMicroFunction().basicDataMode; return this; }
            public Builder setFindPhoneMode(MicroFunctionProtos.SEFindPhoneMode v) { m.findPhoneMode = v; return this; }
            public MicroFunctionProtos.SEFindPhoneMode getFindPhoneMode() { return m.getFindPhoneMode(); }
            public Builder clearFindPhoneMode() { m.findPhoneMode = new SEMicroFunction().findPhoneMode; return this; }
            public Builder setPhotographMode(MicroFunctionProtos.SEPhotographMode v) { m.photographMode = v; return this; }
            public MicroFunctionProtos.SEPhotographMode getPhotographMode() { return m.getPhotographMode(); }
            public Builder clearPhotographMode() { m.photographMode = new SEMicroFunction().photographMode; return this; }
            public Builder setBasicData(MicroFunctionProtos.SEBasicData.Builder v) { return setBasicData(v.build()); }
            public boolean hasBasicData() { return m.basicData != null; }
            public Builder setBasicData(MicroFunctionProtos.SEBasicData v) { m.basicData = v; return this; }
            public MicroFunctionProtos.SEBasicData getBasicData() { return m.getBasicData(); }
            public Builder clearBasicData() { m.basicData = new SEMicroFunction().basicData; return this; }
            public SEMicroFunction build() { return m.copy(); }
        }
    }

    public enum SEPhotographMode {
        PHOTOGRAPH_START(0), PHOTOGRAPH_STOP(1);

        private final int number;

        SEPhotographMode(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SEPhotographMode getValueDescriptor() { return this; }

        public static SEPhotographMode forNumber(int number) {
            for (SEPhotographMode v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEWidget extends ProtoMessage {
        private boolean enable;
        public boolean getEnable() { return enable; }
        private int function;
        public int getFunction() { return function; }
        private int order;
        public int getOrder() { return order; }
        private boolean haveHide;
        public boolean getHaveHide() { return haveHide; }
        private boolean sortable;
        public boolean getSortable() { return sortable; }
        public static Builder newBuilder() { return new Builder(new SEWidget()); }
        public static Builder newBuilder(SEWidget prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWidget getDefaultInstance() { return new SEWidget(); }
        public static SEWidget parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWidget(), data); }
        public static SEWidget parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWidget m;
            private Builder(SEWidget m) { this.m = m; }
            public Builder setEnable(boolean v) { m.enable = v; return this; }
            public boolean getEnable() { return m.getEnable(); }
            public Builder clearEnable() { m.enable = new SEWidget().enable; return this; }
            public Builder setFunction(int v) { m.function = v; return this; }
            public int getFunction() { return m.getFunction(); }
            public Builder clearFunction() { m.function = new SEWidget().function; return this; }
            public Builder setOrder(int v) { m.order = v; return this; }
            public int getOrder() { return m.getOrder(); }
            public Builder clearOrder() { m.order = new SEWidget().order; return this; }
            public Builder setHaveHide(boolean v) { m.haveHide = v; return this; }
            public boolean getHaveHide() { return m.getHaveHide(); }
            public Builder clearHaveHide() { m.haveHide = new SEWidget().haveHide; return this; }
            public Builder setSortable(boolean v) { m.sortable = v; return this; }
            public boolean getSortable() { return m.getSortable(); }
            public Builder clearSortable() { m.sortable = new SEWidget().sortable; return this; }
            public SEWidget build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<MicroFunctionProtos.SEWidget> list = new ArrayList<>();
            /**
             * Hands out the live backing list, so a caller can change the message through it;
             * generated protobuf messages return an unmodifiable list here.
             */
            public java.util.List<MicroFunctionProtos.SEWidget> getListList() { return list; }
            public MicroFunctionProtos.SEWidget getList(int i) { return list.get(i); }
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
                 * Null elements are stored too, where generated protobuf builders throw
                 * NullPointerException on a null element, for this method and for addAllList.
                 */
                public Builder addList(MicroFunctionProtos.SEWidget v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends MicroFunctionProtos.SEWidget> v) { for (MicroFunctionProtos.SEWidget e : v) m.list.add(e); return this; }
                public Builder setList(int i, MicroFunctionProtos.SEWidget v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                /**
                 * This is also the live list, while a generated builder returns an unmodifiable
                 * view of its elements.
                 */
                public java.util.List<MicroFunctionProtos.SEWidget> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(MicroFunctionProtos.SEWidget.Builder v) { return addList(v.build()); }
                public SEList build() { return m.copy(); }
            }
        }

    }
}
