// Stand-in for the watch protocol's generated SettingMenuProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class SettingMenuProtos {
    private SettingMenuProtos() {}

    /**
     * This and every other message class in this stub gets Java's implicit public no-argument
     * constructor, and the getters and clear methods below rely on it. Protobuf's generated
     * messages have private constructors, so code that calls new on them compiles only against
     * this stub.
     */
    public static final class SEAutomaticMotionRecognition extends ProtoMessage {
        private boolean sportStartSwitch;
        public boolean getSportStartSwitch() { return sportStartSwitch; }
        private boolean sportStopSwitch;
        public boolean getSportStopSwitch() { return sportStopSwitch; }
        public static Builder newBuilder() { return new Builder(new SEAutomaticMotionRecognition()); }
        public static Builder newBuilder(SEAutomaticMotionRecognition prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Builds a new object on every call, where protobuf returns one shared default instance;
         * two results are equal here but never the same reference.
         */
        public static SEAutomaticMotionRecognition getDefaultInstance() { return new SEAutomaticMotionRecognition(); }
        public static SEAutomaticMotionRecognition parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEAutomaticMotionRecognition(), data); }
        public static SEAutomaticMotionRecognition parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEAutomaticMotionRecognition m;
            private Builder(SEAutomaticMotionRecognition m) { this.m = m; }
            public Builder setSportStartSwitch(boolean v) { m.sportStartSwitch = v; return this; }
            public boolean getSportStartSwitch() { return m.getSportStartSwitch(); }
            public Builder clearSportStartSwitch() { m.sportStartSwitch = new SEAutomaticMotionRecognition().sportStartSwitch; return this; }
            public Builder setSportStopSwitch(boolean v) { m.sportStopSwitch = v; return this; }
            public boolean getSportStopSwitch() { return m.getSportStopSwitch(); }
            public Builder clearSportStopSwitch() { m.sportStopSwitch = new SEAutomaticMotionRecognition().sportStopSwitch; return this; }
            public SEAutomaticMotionRecognition build() { return m.copy(); }
        }
    }

    public static final class SEClockInfo extends ProtoMessage {
        private int id;
        public int getId() { return id; }
        private SettingMenuProtos.SEClockInfo.SEData data;
        /**
         * While data is unset, this returns a fresh empty SEData on each call instead of
         * protobuf's shared default instance. The value reads the same, but it is a new object
         * every time.
         */
        public SettingMenuProtos.SEClockInfo.SEData getData() { return data != null ? data : new SettingMenuProtos.SEClockInfo.SEData(); }
        public boolean hasData() { return data != null; }
        public static Builder newBuilder() { return new Builder(new SEClockInfo()); }
        public static Builder newBuilder(SEClockInfo prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEClockInfo getDefaultInstance() { return new SEClockInfo(); }
        public static SEClockInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEClockInfo(), data); }
        public static SEClockInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEClockInfo m;
            private Builder(SEClockInfo m) { this.m = m; }
            public Builder setId(int v) { m.id = v; return this; }
            public int getId() { return m.getId(); }
            public Builder clearId() { m.id = new SEClockInfo().id; return this; }
            public Builder setData(SettingMenuProtos.SEClockInfo.SEData.Builder v) { return setData(v.build()); }
            public boolean hasData() { return m.data != null; }
            /**
             * Stores null as given, which leaves data unset and makes hasData false, where
             * protobuf's generated setter throws NullPointerException for null.
             */
            public Builder setData(SettingMenuProtos.SEClockInfo.SEData v) { m.data = v; return this; }
            public SettingMenuProtos.SEClockInfo.SEData getData() { return m.getData(); }
            public Builder clearData() { m.data = new SEClockInfo().data; return this; }
            public SEClockInfo build() { return m.copy(); }
        }
        public enum SEClockLabel {
            ALARM_CLOCK(0), GET_UP(1), MEETING(2), APPOINTMENT(3), DINNER_PARTY(4);

            private final int number;

            SEClockLabel(int number) { this.number = number; }

            public int getNumber() { return number; }

            /**
             * Returns the constant itself, where protobuf's full runtime returns a
             * Descriptors.EnumValueDescriptor, so descriptor methods cannot be called on the
             * result.
             */
            public SEClockLabel getValueDescriptor() { return this; }

            public static SEClockLabel forNumber(int number) {
                for (SEClockLabel v : values()) if (v.number == number) return v;
                return null;
            }
        }

        public static final class SEData extends ProtoMessage {
            private SettingMenuProtos.SESettingTime time;
            public SettingMenuProtos.SESettingTime getTime() { return time != null ? time : new SettingMenuProtos.SESettingTime(); }
            public boolean hasTime() { return time != null; }
            private int weekDays;
            public int getWeekDays() { return weekDays; }
            private boolean enable;
            public boolean getEnable() { return enable; }
            private String clockName = "";
            public String getClockName() { return clockName; }
            private SettingMenuProtos.SEClockInfo.SEClockLabel clockLabel = SettingMenuProtos.SEClockInfo.SEClockLabel.forNumber(0);
            public SettingMenuProtos.SEClockInfo.SEClockLabel getClockLabel() { return clockLabel; }
            public int getClockLabelValue() { return clockLabel.getNumber(); }
            public static Builder newBuilder() { return new Builder(new SEData()); }
            public static Builder newBuilder(SEData prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static SEData getDefaultInstance() { return new SEData(); }
            public static SEData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEData(), data); }
            public static SEData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final SEData m;
                private Builder(SEData m) { this.m = m; }
                public Builder setTime(SettingMenuProtos.SESettingTime.Builder v) { return setTime(v.build()); }
                public boolean hasTime() { return m.time != null; }
                public Builder setTime(SettingMenuProtos.SESettingTime v) { m.time = v; return this; }
                public SettingMenuProtos.SESettingTime getTime() { return m.getTime(); }
                public Builder clearTime() { m.time = new SEData().time; return this; }
                public Builder setWeekDays(int v) { m.weekDays = v; return this; }
                public int getWeekDays() { return m.getWeekDays(); }
                public Builder clearWeekDays() { m.weekDays = new SEData().weekDays; return this; }
                public Builder setEnable(boolean v) { m.enable = v; return this; }
                public boolean getEnable() { return m.getEnable(); }
                public Builder clearEnable() { m.enable = new SEData().enable; return this; }
                /**
                 * Accepts null, which protobuf rejects with NullPointerException. After that,
                 * getClockName returns null, and toByteArray leaves the field out as if it were
                 * unset.
                 */
                public Builder setClockName(String v) { m.clockName = v; return this; }
                public String getClockName() { return m.getClockName(); }
                public Builder clearClockName() { m.clockName = new SEData().clockName; return this; }
                /**
                 * Also accepts null, unlike protobuf, and getClockLabel then returns null.
                 */
                public Builder setClockLabel(SettingMenuProtos.SEClockInfo.SEClockLabel v) { m.clockLabel = v; return this; }
                public SettingMenuProtos.SEClockInfo.SEClockLabel getClockLabel() { return m.getClockLabel(); }
                public Builder clearClockLabel() { m.clockLabel = new SEData().clockLabel; return this; }
                public SEData build() { return m.copy(); }
            }
        }

        public static final class SEList extends ProtoMessage {
            private java.util.List<SettingMenuProtos.SEClockInfo> list = new ArrayList<>();
            /**
             * Hands out the message's own modifiable list, where protobuf returns an unmodifiable
             * one. Adding to it changes what this message serializes, hashes and compares equal
             * to.
             */
            public java.util.List<SettingMenuProtos.SEClockInfo> getListList() { return list; }
            public SettingMenuProtos.SEClockInfo getList(int i) { return list.get(i); }
            public int getListCount() { return list.size(); }
            private int supportMaxClocks;
            public int getSupportMaxClocks() { return supportMaxClocks; }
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
                 * Appends null too, where protobuf's addList throws NullPointerException at once;
                 * addAllList below likewise adds null elements without a check.
                 */
                public Builder addList(SettingMenuProtos.SEClockInfo v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends SettingMenuProtos.SEClockInfo> v) { for (SettingMenuProtos.SEClockInfo e : v) m.list.add(e); return this; }
                public Builder setList(int i, SettingMenuProtos.SEClockInfo v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                /**
                 * Returns the builder's live list, so edits made through it go into the next
                 * build(), where protobuf returns an unmodifiable view.
                 */
                public java.util.List<SettingMenuProtos.SEClockInfo> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(SettingMenuProtos.SEClockInfo.Builder v) { return addList(v.build()); }
                public Builder setSupportMaxClocks(int v) { m.supportMaxClocks = v; return this; }
                public int getSupportMaxClocks() { return m.getSupportMaxClocks(); }
                public Builder clearSupportMaxClocks() { m.supportMaxClocks = new SEList().supportMaxClocks; return this; }
                public SEList build() { return m.copy(); }
            }
        }

    }

    public static final class SEContinuousBodyTemperature extends ProtoMessage {
        private SettingMenuProtos.SEContinuousBodyTemperature.SEMode mode = SettingMenuProtos.SEContinuousBodyTemperature.SEMode.forNumber(0);
        public SettingMenuProtos.SEContinuousBodyTemperature.SEMode getMode() { return mode; }
        public int getModeValue() { return mode.getNumber(); }
        private int frequency;
        public int getFrequency() { return frequency; }
        private SettingMenuProtos.SESettingTime startTime;
        public SettingMenuProtos.SESettingTime getStartTime() { return startTime != null ? startTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasStartTime() { return startTime != null; }
        private SettingMenuProtos.SESettingTime endTime;
        public SettingMenuProtos.SESettingTime getEndTime() { return endTime != null ? endTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasEndTime() { return endTime != null; }
        public static Builder newBuilder() { return new Builder(new SEContinuousBodyTemperature()); }
        public static Builder newBuilder(SEContinuousBodyTemperature prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEContinuousBodyTemperature getDefaultInstance() { return new SEContinuousBodyTemperature(); }
        public static SEContinuousBodyTemperature parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEContinuousBodyTemperature(), data); }
        public static SEContinuousBodyTemperature parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEContinuousBodyTemperature m;
            private Builder(SEContinuousBodyTemperature m) { this.m = m; }
            public Builder setMode(SettingMenuProtos.SEContinuousBodyTemperature.SEMode v) { m.mode = v; return this; }
            public SettingMenuProtos.SEContinuousBodyTemperature.SEMode getMode() { return m.getMode(); }
            public Builder clearMode() { m.mode = new SEContinuousBodyTemperature().mode; return this; }
            public Builder setFrequency(int v) { m.frequency = v; return this; }
            public int getFrequency() { return m.getFrequency(); }
            public Builder clearFrequency() { m.frequency = new SEContinuousBodyTemperature().frequency; return this; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setStartTime(v.build()); }
            public boolean hasStartTime() { return m.startTime != null; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime v) { m.startTime = v; return this; }
            public SettingMenuProtos.SESettingTime getStartTime() { return m.getStartTime(); }
            public Builder clearStartTime() { m.startTime = new SEContinuousBodyTemperature().startTime; return this; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setEndTime(v.build()); }
            public boolean hasEndTime() { return m.endTime != null; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime v) { m.endTime = v; return this; }
            public SettingMenuProtos.SESettingTime getEndTime() { return m.getEndTime(); }
            public Builder clearEndTime() { m.endTime = new SEContinuousBodyTemperature().endTime; return this; }
            public SEContinuousBodyTemperature build() { return m.copy(); }
        }
        public enum SEMode {
            AUTO(0), OFF(1);

            private final int number;

            SEMode(int number) { this.number = number; }

            public int getNumber() { return number; }

            public SEMode getValueDescriptor() { return this; }

            public static SEMode forNumber(int number) {
                for (SEMode v : values()) if (v.number == number) return v;
                return null;
            }
        }

    }

    public enum SEDialStyle {
        NUMBER(0), POINTER(1);

        private final int number;

        SEDialStyle(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SEDialStyle getValueDescriptor() { return this; }

        public static SEDialStyle forNumber(int number) {
            for (SEDialStyle v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEDoNotDisturbMode extends ProtoMessage {
        private boolean doNotDisturbSwitch;
        public boolean getDoNotDisturbSwitch() { return doNotDisturbSwitch; }
        private SettingMenuProtos.SESettingTime startTime;
        public SettingMenuProtos.SESettingTime getStartTime() { return startTime != null ? startTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasStartTime() { return startTime != null; }
        private SettingMenuProtos.SESettingTime endTime;
        public SettingMenuProtos.SESettingTime getEndTime() { return endTime != null ? endTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasEndTime() { return endTime != null; }
        private boolean doNotDisturbSmartSwitch;
        public boolean getDoNotDisturbSmartSwitch() { return doNotDisturbSmartSwitch; }
        public static Builder newBuilder() { return new Builder(new SEDoNotDisturbMode()); }
        public static Builder newBuilder(SEDoNotDisturbMode prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEDoNotDisturbMode getDefaultInstance() { return new SEDoNotDisturbMode(); }
        public static SEDoNotDisturbMode parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEDoNotDisturbMode(), data); }
        public static SEDoNotDisturbMode parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEDoNotDisturbMode m;
            private Builder(SEDoNotDisturbMode m) { this.m = m; }
            public Builder setDoNotDisturbSwitch(boolean v) { m.doNotDisturbSwitch = v; return this; }
            public boolean getDoNotDisturbSwitch() { return m.getDoNotDisturbSwitch(); }
            public Builder clearDoNotDisturbSwitch() { m.doNotDisturbSwitch = new SEDoNotDisturbMode().doNotDisturbSwitch; return this; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setStartTime(v.build()); }
            public boolean hasStartTime() { return m.startTime != null; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime v) { m.startTime = v; return this; }
            public SettingMenuProtos.SESettingTime getStartTime() { return m.getStartTime(); }
            public Builder clearStartTime() { m.startTime = new SEDoNotDisturbMode().startTime; return this; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setEndTime(v.build()); }
            public boolean hasEndTime() { return m.endTime != null; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime v) { m.endTime = v; return this; }
            public SettingMenuProtos.SESettingTime getEndTime() { return m.getEndTime(); }
            public Builder clearEndTime() { m.endTime = new SEDoNotDisturbMode().endTime; return this; }
            public Builder setDoNotDisturbSmartSwitch(boolean v) { m.doNotDisturbSmartSwitch = v; return this; }
            public boolean getDoNotDisturbSmartSwitch() { return m.getDoNotDisturbSmartSwitch(); }
            public Builder clearDoNotDisturbSmartSwitch() { m.doNotDisturbSmartSwitch = new SEDoNotDisturbMode().doNotDisturbSmartSwitch; return this; }
            public SEDoNotDisturbMode build() { return m.copy(); }
        }
    }

    public static final class SEDrinkWaterReminder extends ProtoMessage {
        private boolean on;
        public boolean getOn() { return on; }
        private SettingMenuProtos.SESettingTime startTime;
        public SettingMenuProtos.SESettingTime getStartTime() { return startTime != null ? startTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasStartTime() { return startTime != null; }
        private SettingMenuProtos.SESettingTime endTime;
        public SettingMenuProtos.SESettingTime getEndTime() { return endTime != null ? endTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasEndTime() { return endTime != null; }
        private int frequency;
        public int getFrequency() { return frequency; }
        private boolean noDisturbInLaunchBreak;
        public boolean getNoDisturbInLaunchBreak() { return noDisturbInLaunchBreak; }
        private SettingMenuProtos.SESettingTime noDisturbInLaunchBreakStartTime;
        public SettingMenuProtos.SESettingTime getNoDisturbInLaunchBreakStartTime() { return noDisturbInLaunchBreakStartTime != null ? noDisturbInLaunchBreakStartTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasNoDisturbInLaunchBreakStartTime() { return noDisturbInLaunchBreakStartTime != null; }
        private SettingMenuProtos.SESettingTime noDisturbInLaunchBreakEndTime;
        public SettingMenuProtos.SESettingTime getNoDisturbInLaunchBreakEndTime() { return noDisturbInLaunchBreakEndTime != null ? noDisturbInLaunchBreakEndTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasNoDisturbInLaunchBreakEndTime() { return noDisturbInLaunchBreakEndTime != null; }
        public static Builder newBuilder() { return new Builder(new SEDrinkWaterReminder()); }
        public static Builder newBuilder(SEDrinkWaterReminder prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEDrinkWaterReminder getDefaultInstance() { return new SEDrinkWaterReminder(); }
        public static SEDrinkWaterReminder parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEDrinkWaterReminder(), data); }
        public static SEDrinkWaterReminder parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEDrinkWaterReminder m;
            private Builder(SEDrinkWaterReminder m) { this.m = m; }
            public Builder setOn(boolean v) { m.on = v; return this; }
            public boolean getOn() { return m.getOn(); }
            public Builder clearOn() { m.on = new SEDrinkWaterReminder().on; return this; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setStartTime(v.build()); }
            public boolean hasStartTime() { return m.startTime != null; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime v) { m.startTime = v; return this; }
            public SettingMenuProtos.SESettingTime getStartTime() { return m.getStartTime(); }
            public Builder clearStartTime() { m.startTime = new SEDrinkWaterReminder().startTime; return this; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setEndTime(v.build()); }
            public boolean hasEndTime() { return m.endTime != null; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime v) { m.endTime = v; return this; }
            public SettingMenuProtos.SESettingTime getEndTime() { return m.getEndTime(); }
            public Builder clearEndTime() { m.endTime = new SEDrinkWaterReminder().endTime; return this; }
            public Builder setFrequency(int v) { m.frequency = v; return this; }
            public int getFrequency() { return m.getFrequency(); }
            public Builder clearFrequency() { m.frequency = new SEDrinkWaterReminder().frequency; return this; }
            public Builder setNoDisturbInLaunchBreak(boolean v) { m.noDisturbInLaunchBreak = v; return this; }
            public boolean getNoDisturbInLaunchBreak() { return m.getNoDisturbInLaunchBreak(); }
            public Builder clearNoDisturbInLaunchBreak() { m.noDisturbInLaunchBreak = new SEDrinkWaterReminder().noDisturbInLaunchBreak; return this; }
            public Builder setNoDisturbInLaunchBreakStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setNoDisturbInLaunchBreakStartTime(v.build()); }
            public boolean hasNoDisturbInLaunchBreakStartTime() { return m.noDisturbInLaunchBreakStartTime != null; }
            public Builder setNoDisturbInLaunchBreakStartTime(SettingMenuProtos.SESettingTime v) { m.noDisturbInLaunchBreakStartTime = v; return this; }
            public SettingMenuProtos.SESettingTime getNoDisturbInLaunchBreakStartTime() { return m.getNoDisturbInLaunchBreakStartTime(); }
            public Builder clearNoDisturbInLaunchBreakStartTime() { m.noDisturbInLaunchBreakStartTime = new SEDrinkWaterReminder().noDisturbInLaunchBreakStartTime; return this; }
            public Builder setNoDisturbInLaunchBreakEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setNoDisturbInLaunchBreakEndTime(v.build()); }
            public boolean hasNoDisturbInLaunchBreakEndTime() { return m.noDisturbInLaunchBreakEndTime != null; }
            public Builder setNoDisturbInLaunchBreakEndTime(SettingMenuProtos.SESettingTime v) { m.noDisturbInLaunchBreakEndTime = v; return this; }
            public SettingMenuProtos.SESettingTime getNoDisturbInLaunchBreakEndTime() { return m.getNoDisturbInLaunchBreakEndTime(); }
            public Builder clearNoDisturbInLaunchBreakEndTime() { m.noDisturbInLaunchBreakEndTime = new SEDrinkWaterReminder().noDisturbInLaunchBreakEndTime; return this; }
            public SEDrinkWaterReminder build() { return m.copy(); }
        }
    }

    public static final class SEEventInfo extends ProtoMessage {
        private String description = "";
        public String getDescription() { return description; }
        private CommonProtos.SETime time;
        public CommonProtos.SETime getTime() { return time != null ? time : new CommonProtos.SETime(); }
        public boolean hasTime() { return time != null; }
        public static Builder newBuilder() { return new Builder(new SEEventInfo()); }
        public static Builder newBuilder(SEEventInfo prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEEventInfo getDefaultInstance() { return new SEEventInfo(); }
        public static SEEventInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEEventInfo(), data); }
        public static SEEventInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEEventInfo m;
            private Builder(SEEventInfo m) { this.m = m; }
            public Builder setDescription(String v) { m.description = v; return this; }
            public String getDescription() { return m.getDescription(); }
            public Builder clearDescription() { m.description = new SEEventInfo().description; return this; }
            public Builder setTime(CommonProtos.SETime.Builder v) { return setTime(v.build()); }
            public boolean hasTime() { return m.time != null; }
            public Builder setTime(CommonProtos.SETime v) { m.time = v; return this; }
            public CommonProtos.SETime getTime() { return m.getTime(); }
            public Builder clearTime() { m.time = new SEEventInfo().time; return this; }
            public SEEventInfo build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<SettingMenuProtos.SEEventInfo> list = new ArrayList<>();
            public java.util.List<SettingMenuProtos.SEEventInfo> getListList() { return list; }
            public SettingMenuProtos.SEEventInfo getList(int i) { return list.get(i); }
            public int getListCount() { return list.size(); }
            private int supportMaxEvents;
            public int getSupportMaxEvents() { return supportMaxEvents; }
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
                public Builder addList(SettingMenuProtos.SEEventInfo v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends SettingMenuProtos.SEEventInfo> v) { for (SettingMenuProtos.SEEventInfo e : v) m.list.add(e); return this; }
                public Builder setList(int i, SettingMenuProtos.SEEventInfo v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                public java.util.List<SettingMenuProtos.SEEventInfo> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(SettingMenuProtos.SEEventInfo.Builder v) { return addList(v.build()); }
                public Builder setSupportMaxEvents(int v) { m.supportMaxEvents = v; return this; }
                public int getSupportMaxEvents() { return m.getSupportMaxEvents(); }
                public Builder clearSupportMaxEvents() { m.supportMaxEvents = new SEList().supportMaxEvents; return this; }
                public SEList build() { return m.copy(); }
            }
        }

    }

    public static final class SEHaveMealsReminder extends ProtoMessage {
        private boolean on;
        public boolean getOn() { return on; }
        private SettingMenuProtos.SESettingTime startTime;
        public SettingMenuProtos.SESettingTime getStartTime() { return startTime != null ? startTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasStartTime() { return startTime != null; }
        private SettingMenuProtos.SESettingTime endTime;
        public SettingMenuProtos.SESettingTime getEndTime() { return endTime != null ? endTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasEndTime() { return endTime != null; }
        private int frequency;
        public int getFrequency() { return frequency; }
        public static Builder newBuilder() { return new Builder(new SEHaveMealsReminder()); }
        public static Builder newBuilder(SEHaveMealsReminder prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEHaveMealsReminder getDefaultInstance() { return new SEHaveMealsReminder(); }
        public static SEHaveMealsReminder parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEHaveMealsReminder(), data); }
        public static SEHaveMealsReminder parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEHaveMealsReminder m;
            private Builder(SEHaveMealsReminder m) { this.m = m; }
            public Builder setOn(boolean v) { m.on = v; return this; }
            public boolean getOn() { return m.getOn(); }
            public Builder clearOn() { m.on = new SEHaveMealsReminder().on; return this; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setStartTime(v.build()); }
            public boolean hasStartTime() { return m.startTime != null; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime v) { m.startTime = v; return this; }
            public SettingMenuProtos.SESettingTime getStartTime() { return m.getStartTime(); }
            public Builder clearStartTime() { m.startTime = new SEHaveMealsReminder().startTime; return this; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setEndTime(v.build()); }
            public boolean hasEndTime() { return m.endTime != null; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime v) { m.endTime = v; return this; }
            public SettingMenuProtos.SESettingTime getEndTime() { return m.getEndTime(); }
            public Builder clearEndTime() { m.endTime = new SEHaveMealsReminder().endTime; return this; }
            public Builder setFrequency(int v) { m.frequency = v; return this; }
            public int getFrequency() { return m.getFrequency(); }
            public Builder clearFrequency() { m.frequency = new SEHaveMealsReminder().frequency; return this; }
            public SEHaveMealsReminder build() { return m.copy(); }
        }
    }

    public static final class SEHeartRateMonitor extends ProtoMessage {
        private SettingMenuProtos.SEHeartRateMonitor.SEMode mode = SettingMenuProtos.SEHeartRateMonitor.SEMode.forNumber(0);
        public SettingMenuProtos.SEHeartRateMonitor.SEMode getMode() { return mode; }
        public int getModeValue() { return mode.getNumber(); }
        private int frequency;
        public int getFrequency() { return frequency; }
        private boolean warning;
        public boolean getWarning() { return warning; }
        private int warningValue;
        public int getWarningValue() { return warningValue; }
        public static Builder newBuilder() { return new Builder(new SEHeartRateMonitor()); }
        public static Builder newBuilder(SEHeartRateMonitor prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEHeartRateMonitor getDefaultInstance() { return new SEHeartRateMonitor(); }
        public static SEHeartRateMonitor parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEHeartRateMonitor(), data); }
        public static SEHeartRateMonitor parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEHeartRateMonitor m;
            private Builder(SEHeartRateMonitor m) { this.m = m; }
            public Builder setMode(SettingMenuProtos.SEHeartRateMonitor.SEMode v) { m.mode = v; return this; }
            public SettingMenuProtos.SEHeartRateMonitor.SEMode getMode() { return m.getMode(); }
            public Builder clearMode() { m.mode = new SEHeartRateMonitor().mode; return this; }
            public Builder setFrequency(int v) { m.frequency = v; return this; }
            public int getFrequency() { return m.getFrequency(); }
            public Builder clearFrequency() { m.frequency = new SEHeartRateMonitor().frequency; return this; }
            public Builder setWarning(boolean v) { m.warning = v; return this; }
            public boolean getWarning() { return m.getWarning(); }
            public Builder clearWarning() { m.warning = new SEHeartRateMonitor().warning; return this; }
            public Builder setWarningValue(int v) { m.warningValue = v; return this; }
            public int getWarningValue() { return m.getWarningValue(); }
            public Builder clearWarningValue() { m.warningValue = new SEHeartRateMonitor().warningValue; return this; }
            public SEHeartRateMonitor build() { return m.copy(); }
        }
        public enum SEMode {
            AUTO(0), OFF(1);

            private final int number;

            SEMode(int number) { this.number = number; }

            public int getNumber() { return number; }

            public SEMode getValueDescriptor() { return this; }

            public static SEMode forNumber(int number) {
                for (SEMode v : values()) if (v.number == number) return v;
                return null;
            }
        }

    }

    public static final class SEInformationScreenDisplay extends ProtoMessage {
        private SettingMenuProtos.SETimingMode timingMode = SettingMenuProtos.SETimingMode.forNumber(0);
        public SettingMenuProtos.SETimingMode getTimingMode() { return timingMode; }
        public int getTimingModeValue() { return timingMode.getNumber(); }
        private SettingMenuProtos.SESettingTime startTime;
        public SettingMenuProtos.SESettingTime getStartTime() { return startTime != null ? startTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasStartTime() { return startTime != null; }
        private SettingMenuProtos.SESettingTime endTime;
        public SettingMenuProtos.SESettingTime getEndTime() { return endTime != null ? endTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasEndTime() { return endTime != null; }
        private SettingMenuProtos.SEDialStyle dialStyle = SettingMenuProtos.SEDialStyle.forNumber(0);
        public SettingMenuProtos.SEDialStyle getDialStyle() { return dialStyle; }
        public int getDialStyleValue() { return dialStyle.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SEInformationScreenDisplay()); }
        public static Builder newBuilder(SEInformationScreenDisplay prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEInformationScreenDisplay getDefaultInstance() { return new SEInformationScreenDisplay(); }
        public static SEInformationScreenDisplay parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEInformationScreenDisplay(), data); }
        public static SEInformationScreenDisplay parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEInformationScreenDisplay m;
            private Builder(SEInformationScreenDisplay m) { this.m = m; }
            public Builder setTimingMode(SettingMenuProtos.SETimingMode v) { m.timingMode = v; return this; }
            public SettingMenuProtos.SETimingMode getTimingMode() { return m.getTimingMode(); }
            public Builder clearTimingMode() { m.timingMode = new SEInformationScreenDisplay().timingMode; return this; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setStartTime(v.build()); }
            public boolean hasStartTime() { return m.startTime != null; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime v) { m.startTime = v; return this; }
            public SettingMenuProtos.SESettingTime getStartTime() { return m.getStartTime(); }
            public Builder clearStartTime() { m.startTime = new SEInformationScreenDisplay().startTime; return this; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setEndTime(v.build()); }
            public boolean hasEndTime() { return m.endTime != null; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime v) { m.endTime = v; return this; }
            public SettingMenuProtos.SESettingTime getEndTime() { return m.getEndTime(); }
            public Builder clearEndTime() { m.endTime = new SEInformationScreenDisplay().endTime; return this; }
            public Builder setDialStyle(SettingMenuProtos.SEDialStyle v) { m.dialStyle = v; return this; }
            public SettingMenuProtos.SEDialStyle getDialStyle() { return m.getDialStyle(); }
            public Builder clearDialStyle() { m.dialStyle = new SEInformationScreenDisplay().dialStyle; return this; }
            public SEInformationScreenDisplay build() { return m.copy(); }
        }
    }

    public static final class SEMedicationReminder extends ProtoMessage {
        private boolean on;
        public boolean getOn() { return on; }
        private SettingMenuProtos.SESettingTime startTime;
        public SettingMenuProtos.SESettingTime getStartTime() { return startTime != null ? startTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasStartTime() { return startTime != null; }
        private SettingMenuProtos.SESettingTime endTime;
        public SettingMenuProtos.SESettingTime getEndTime() { return endTime != null ? endTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasEndTime() { return endTime != null; }
        private int frequency;
        public int getFrequency() { return frequency; }
        public static Builder newBuilder() { return new Builder(new SEMedicationReminder()); }
        public static Builder newBuilder(SEMedicationReminder prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEMedicationReminder getDefaultInstance() { return new SEMedicationReminder(); }
        public static SEMedicationReminder parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEMedicationReminder(), data); }
        public static SEMedicationReminder parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEMedicationReminder m;
            private Builder(SEMedicationReminder m) { this.m = m; }
            public Builder setOn(boolean v) { m.on = v; return this; }
            public boolean getOn() { return m.getOn(); }
            public Builder clearOn() { m.on = new SEMedicationReminder().on; return this; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setStartTime(v.build()); }
            public boolean hasStartTime() { return m.startTime != null; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime v) { m.startTime = v; return this; }
            public SettingMenuProtos.SESettingTime getStartTime() { return m.getStartTime(); }
            public Builder clearStartTime() { m.startTime = new SEMedicationReminder().startTime; return this; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setEndTime(v.build()); }
            public boolean hasEndTime() { return m.endTime != null; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime v) { m.endTime = v; return this; }
            public SettingMenuProtos.SESettingTime getEndTime() { return m.getEndTime(); }
            public Builder clearEndTime() { m.endTime = new SEMedicationReminder().endTime; return this; }
            public Builder setFrequency(int v) { m.frequency = v; return this; }
            public int getFrequency() { return m.getFrequency(); }
            public Builder clearFrequency() { m.frequency = new SEMedicationReminder().frequency; return this; }
            public SEMedicationReminder build() { return m.copy(); }
        }
    }

    public static final class SEOverlayScreen extends ProtoMessage {
        private boolean on;
        public boolean getOn() { return on; }
        public static Builder newBuilder() { return new Builder(new SEOverlayScreen()); }
        public static Builder newBuilder(SEOverlayScreen prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEOverlayScreen getDefaultInstance() { return new SEOverlayScreen(); }
        public static SEOverlayScreen parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEOverlayScreen(), data); }
        public static SEOverlayScreen parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEOverlayScreen m;
            private Builder(SEOverlayScreen m) { this.m = m; }
            public Builder setOn(boolean v) { m.on = v; return this; }
            public boolean getOn() { return m.getOn(); }
            public Builder clearOn() { m.on = new SEOverlayScreen().on; return this; }
            public SEOverlayScreen build() { return m.copy(); }
        }
    }

    public static final class SEPhysiologicalCycle extends ProtoMessage {
        private boolean remindSwitch;
        public boolean getRemindSwitch() { return remindSwitch; }
        private int advanceDay;
        public int getAdvanceDay() { return advanceDay; }
        private int physiologicalCycleDay;
        public int getPhysiologicalCycleDay() { return physiologicalCycleDay; }
        private int totalCycleDay;
        public int getTotalCycleDay() { return totalCycleDay; }
        private CommonProtos.SETimeDate physiologicalStartDate;
        public CommonProtos.SETimeDate getPhysiologicalStartDate() { return physiologicalStartDate != null ? physiologicalStartDate : new CommonProtos.SETimeDate(); }
        public boolean hasPhysiologicalStartDate() { return physiologicalStartDate != null; }
        private boolean preset;
        public boolean getPreset() { return preset; }
        public static Builder newBuilder() { return new Builder(new SEPhysiologicalCycle()); }
        public static Builder newBuilder(SEPhysiologicalCycle prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEPhysiologicalCycle getDefaultInstance() { return new SEPhysiologicalCycle(); }
        public static SEPhysiologicalCycle parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEPhysiologicalCycle(), data); }
        public static SEPhysiologicalCycle parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEPhysiologicalCycle m;
            private Builder(SEPhysiologicalCycle m) { this.m = m; }
            public Builder setRemindSwitch(boolean v) { m.remindSwitch = v; return this; }
            public boolean getRemindSwitch() { return m.getRemindSwitch(); }
            public Builder clearRemindSwitch() { m.remindSwitch = new SEPhysiologicalCycle().remindSwitch; return this; }
            public Builder setAdvanceDay(int v) { m.advanceDay = v; return this; }
            public int getAdvanceDay() { return m.getAdvanceDay(); }
            public Builder clearAdvanceDay() { m.advanceDay = new SEPhysiologicalCycle().advanceDay; return this; }
            public Builder setPhysiologicalCycleDay(int v) { m.physiologicalCycleDay = v; return this; }
            public int getPhysiologicalCycleDay() { return m.getPhysiologicalCycleDay(); }
            public Builder clearPhysiologicalCycleDay() { m.physiologicalCycleDay = new SEPhysiologicalCycle().physiologicalCycleDay; return this; }
            public Builder setTotalCycleDay(int v) { m.totalCycleDay = v; return this; }
            public int getTotalCycleDay() { return m.getTotalCycleDay(); }
            public Builder clearTotalCycleDay() { m.totalCycleDay = new SEPhysiologicalCycle().totalCycleDay; return this; }
            public Builder setPhysiologicalStartDate(CommonProtos.SETimeDate.Builder v) { return setPhysiologicalStartDate(v.build()); }
            public boolean hasPhysiologicalStartDate() { return m.physiologicalStartDate != null; }
            public Builder setPhysiologicalStartDate(CommonProtos.SETimeDate v) { m.physiologicalStartDate = v; return this; }
            public CommonProtos.SETimeDate getPhysiologicalStartDate() { return m.getPhysiologicalStartDate(); }
            public Builder clearPhysiologicalStartDate() { m.physiologicalStartDate = new SEPhysiologicalCycle().physiologicalStartDate; return this; }
            public Builder setPreset(boolean v) { m.preset = v; return this; }
            public boolean getPreset() { return m.getPreset(); }
            public Builder clearPreset() { m.preset = new SEPhysiologicalCycle().preset; return this; }
            public SEPhysiologicalCycle build() { return m.copy(); }
        }
    }

    public static final class SEPowerSaving extends ProtoMessage {
        private boolean on;
        public boolean getOn() { return on; }
        public static Builder newBuilder() { return new Builder(new SEPowerSaving()); }
        public static Builder newBuilder(SEPowerSaving prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEPowerSaving getDefaultInstance() { return new SEPowerSaving(); }
        public static SEPowerSaving parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEPowerSaving(), data); }
        public static SEPowerSaving parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEPowerSaving m;
            private Builder(SEPowerSaving m) { this.m = m; }
            public Builder setOn(boolean v) { m.on = v; return this; }
            public boolean getOn() { return m.getOn(); }
            public Builder clearOn() { m.on = new SEPowerSaving().on; return this; }
            public SEPowerSaving build() { return m.copy(); }
        }
    }

    public static final class SERapidEyeMovement extends ProtoMessage {
        private boolean on;
        public boolean getOn() { return on; }
        public static Builder newBuilder() { return new Builder(new SERapidEyeMovement()); }
        public static Builder newBuilder(SERapidEyeMovement prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SERapidEyeMovement getDefaultInstance() { return new SERapidEyeMovement(); }
        public static SERapidEyeMovement parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SERapidEyeMovement(), data); }
        public static SERapidEyeMovement parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SERapidEyeMovement m;
            private Builder(SERapidEyeMovement m) { this.m = m; }
            public Builder setOn(boolean v) { m.on = v; return this; }
            public boolean getOn() { return m.getOn(); }
            public Builder clearOn() { m.on = new SERapidEyeMovement().on; return this; }
            public SERapidEyeMovement build() { return m.copy(); }
        }
    }

    public static final class SEScreenSetting extends ProtoMessage {
        private int brightnessLevel;
        public int getBrightnessLevel() { return brightnessLevel; }
        private boolean normallyOnSwitch;
        public boolean getNormallyOnSwitch() { return normallyOnSwitch; }
        private int onScreenDuration;
        public int getOnScreenDuration() { return onScreenDuration; }
        private boolean doubleClickTheHighlightedScreen;
        public boolean getDoubleClickTheHighlightedScreen() { return doubleClickTheHighlightedScreen; }
        public static Builder newBuilder() { return new Builder(new SEScreenSetting()); }
        public static Builder newBuilder(SEScreenSetting prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEScreenSetting getDefaultInstance() { return new SEScreenSetting(); }
        public static SEScreenSetting parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEScreenSetting(), data); }
        public static SEScreenSetting parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEScreenSetting m;
            private Builder(SEScreenSetting m) { this.m = m; }
            public Builder setBrightnessLevel(int v) { m.brightnessLevel = v; return this; }
            public int getBrightnessLevel() { return m.getBrightnessLevel(); }
            public Builder clearBrightnessLevel() { m.brightnessLevel = new SEScreenSetting().brightnessLevel; return this; }
            public Builder setNormallyOnSwitch(boolean v) { m.normallyOnSwitch = v; return this; }
            public boolean getNormallyOnSwitch() { return m.getNormallyOnSwitch(); }
            public Builder clearNormallyOnSwitch() { m.normallyOnSwitch = new SEScreenSetting().normallyOnSwitch; return this; }
            public Builder setOnScreenDuration(int v) { m.onScreenDuration = v; return this; }
            public int getOnScreenDuration() { return m.getOnScreenDuration(); }
            public Builder clearOnScreenDuration() { m.onScreenDuration = new SEScreenSetting().onScreenDuration; return this; }
            public Builder setDoubleClickTheHighlightedScreen(boolean v) { m.doubleClickTheHighlightedScreen = v; return this; }
            public boolean getDoubleClickTheHighlightedScreen() { return m.getDoubleClickTheHighlightedScreen(); }
            public Builder clearDoubleClickTheHighlightedScreen() { m.doubleClickTheHighlightedScreen = new SEScreenSetting().doubleClickTheHighlightedScreen; return this; }
            public SEScreenSetting build() { return m.copy(); }
        }
    }

    public static final class SESedentaryReminder extends ProtoMessage {
        private boolean on;
        public boolean getOn() { return on; }
        private SettingMenuProtos.SESettingTime startTime;
        public SettingMenuProtos.SESettingTime getStartTime() { return startTime != null ? startTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasStartTime() { return startTime != null; }
        private SettingMenuProtos.SESettingTime endTime;
        public SettingMenuProtos.SESettingTime getEndTime() { return endTime != null ? endTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasEndTime() { return endTime != null; }
        private int frequency;
        public int getFrequency() { return frequency; }
        private boolean noDisturbInLaunchBreak;
        public boolean getNoDisturbInLaunchBreak() { return noDisturbInLaunchBreak; }
        private SettingMenuProtos.SESettingTime noDisturbInLaunchBreakStartTime;
        public SettingMenuProtos.SESettingTime getNoDisturbInLaunchBreakStartTime() { return noDisturbInLaunchBreakStartTime != null ? noDisturbInLaunchBreakStartTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasNoDisturbInLaunchBreakStartTime() { return noDisturbInLaunchBreakStartTime != null; }
        private SettingMenuProtos.SESettingTime noDisturbInLaunchBreakEndTime;
        public SettingMenuProtos.SESettingTime getNoDisturbInLaunchBreakEndTime() { return noDisturbInLaunchBreakEndTime != null ? noDisturbInLaunchBreakEndTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasNoDisturbInLaunchBreakEndTime() { return noDisturbInLaunchBreakEndTime != null; }
        public static Builder newBuilder() { return new Builder(new SESedentaryReminder()); }
        public static Builder newBuilder(SESedentaryReminder prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESedentaryReminder getDefaultInstance() { return new SESedentaryReminder(); }
        public static SESedentaryReminder parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESedentaryReminder(), data); }
        public static SESedentaryReminder parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESedentaryReminder m;
            private Builder(SESedentaryReminder m) { this.m = m; }
            public Builder setOn(boolean v) { m.on = v; return this; }
            public boolean getOn() { return m.getOn(); }
            public Builder clearOn() { m.on = new SESedentaryReminder().on; return this; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setStartTime(v.build()); }
            public boolean hasStartTime() { return m.startTime != null; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime v) { m.startTime = v; return this; }
            public SettingMenuProtos.SESettingTime getStartTime() { return m.getStartTime(); }
            public Builder clearStartTime() { m.startTime = new SESedentaryReminder().startTime; return this; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setEndTime(v.build()); }
            public boolean hasEndTime() { return m.endTime != null; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime v) { m.endTime = v; return this; }
            public SettingMenuProtos.SESettingTime getEndTime() { return m.getEndTime(); }
            public Builder clearEndTime() { m.endTime = new SESedentaryReminder().endTime; return this; }
            public Builder setFrequency(int v) { m.frequency = v; return this; }
            public int getFrequency() { return m.getFrequency(); }
            public Builder clearFrequency() { m.frequency = new SESedentaryReminder().frequency; return this; }
            public Builder setNoDisturbInLaunchBreak(boolean v) { m.noDisturbInLaunchBreak = v; return this; }
            public boolean getNoDisturbInLaunchBreak() { return m.getNoDisturbInLaunchBreak(); }
            public Builder clearNoDisturbInLaunchBreak() { m.noDisturbInLaunchBreak = new SESedentaryReminder().noDisturbInLaunchBreak; return this; }
            public Builder setNoDisturbInLaunchBreakStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setNoDisturbInLaunchBreakStartTime(v.build()); }
            public boolean hasNoDisturbInLaunchBreakStartTime() { return m.noDisturbInLaunchBreakStartTime != null; }
            public Builder setNoDisturbInLaunchBreakStartTime(SettingMenuProtos.SESettingTime v) { m.noDisturbInLaunchBreakStartTime = v; return this; }
            public SettingMenuProtos.SESettingTime getNoDisturbInLaunchBreakStartTime() { return m.getNoDisturbInLaunchBreakStartTime(); }
            public Builder clearNoDisturbInLaunchBreakStartTime() { m.noDisturbInLaunchBreakStartTime = new SESedentaryReminder().noDisturbInLaunchBreakStartTime; return this; }
            public Builder setNoDisturbInLaunchBreakEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setNoDisturbInLaunchBreakEndTime(v.build()); }
            public boolean hasNoDisturbInLaunchBreakEndTime() { return m.noDisturbInLaunchBreakEndTime != null; }
            public Builder setNoDisturbInLaunchBreakEndTime(SettingMenuProtos.SESettingTime v) { m.noDisturbInLaunchBreakEndTime = v; return this; }
            public SettingMenuProtos.SESettingTime getNoDisturbInLaunchBreakEndTime() { return m.getNoDisturbInLaunchBreakEndTime(); }
            public Builder clearNoDisturbInLaunchBreakEndTime() { m.noDisturbInLaunchBreakEndTime = new SESedentaryReminder().noDisturbInLaunchBreakEndTime; return this; }
            public SESedentaryReminder build() { return m.copy(); }
        }
    }

    public enum SESelectLanguageId {
        DEFAULT(0);

        private final int number;

        SESelectLanguageId(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SESelectLanguageId getValueDescriptor() { return this; }

        public static SESelectLanguageId forNumber(int number) {
            for (SESelectLanguageId v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public enum SESensitivityMode {
        SENSITIVITY_MODE_LOW(0), SENSITIVITY_MODE_MIDDLE(1), SENSITIVITY_MODE_HIGH(2);

        private final int number;

        SESensitivityMode(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SESensitivityMode getValueDescriptor() { return this; }

        public static SESensitivityMode forNumber(int number) {
            for (SESensitivityMode v : values()) if (v.number == number) return v;
            return null;
        }
    }

    /**
     * Its wire numbers follow the alphabetical order of these field names, not the numbers a
     * .proto file assigns. For example, automaticMotionRecognition is 1, clockInfoList 2, symbol
     * 20 and wristScreen 23. Its bytes therefore round-trip only through this stub's own parser,
     * and adding or renaming a field renumbers every field after it.
     */
    public static final class SESettingMenu extends ProtoMessage {
        private SettingMenuProtos.SEWristScreen wristScreen;
        public SettingMenuProtos.SEWristScreen getWristScreen() { return wristScreen != null ? wristScreen : new SettingMenuProtos.SEWristScreen(); }
        public boolean hasWristScreen() { return wristScreen != null; }
        private SettingMenuProtos.SEVibrationIntensityMode vibrationIntensityMode = SettingMenuProtos.SEVibrationIntensityMode.forNumber(0);
        public SettingMenuProtos.SEVibrationIntensityMode getVibrationIntensityMode() { return vibrationIntensityMode; }
        public int getVibrationIntensityModeValue() { return vibrationIntensityMode.getNumber(); }
        private SettingMenuProtos.SEHeartRateMonitor heartRateMonitor;
        public SettingMenuProtos.SEHeartRateMonitor getHeartRateMonitor() { return heartRateMonitor != null ? heartRateMonitor : new SettingMenuProtos.SEHeartRateMonitor(); }
        public boolean hasHeartRateMonitor() { return heartRateMonitor != null; }
        private SettingMenuProtos.SEPhysiologicalCycle physiologicalCycle;
        public SettingMenuProtos.SEPhysiologicalCycle getPhysiologicalCycle() { return physiologicalCycle != null ? physiologicalCycle : new SettingMenuProtos.SEPhysiologicalCycle(); }
        public boolean hasPhysiologicalCycle() { return physiologicalCycle != null; }
        private SettingMenuProtos.SEClockInfo.SEList clockInfoList;
        public SettingMenuProtos.SEClockInfo.SEList getClockInfoList() { return clockInfoList != null ? clockInfoList : new SettingMenuProtos.SEClockInfo.SEList(); }
        public boolean hasClockInfoList() { return clockInfoList != null; }
        private SettingMenuProtos.SEEventInfo.SEList eventInfoList;
        public SettingMenuProtos.SEEventInfo.SEList getEventInfoList() { return eventInfoList != null ? eventInfoList : new SettingMenuProtos.SEEventInfo.SEList(); }
        public boolean hasEventInfoList() { return eventInfoList != null; }
        private SettingMenuProtos.SERapidEyeMovement rapidEyeMovement;
        public SettingMenuProtos.SERapidEyeMovement getRapidEyeMovement() { return rapidEyeMovement != null ? rapidEyeMovement : new SettingMenuProtos.SERapidEyeMovement(); }
        public boolean hasRapidEyeMovement() { return rapidEyeMovement != null; }
        private SettingMenuProtos.SEPowerSaving powerSaving;
        public SettingMenuProtos.SEPowerSaving getPowerSaving() { return powerSaving != null ? powerSaving : new SettingMenuProtos.SEPowerSaving(); }
        public boolean hasPowerSaving() { return powerSaving != null; }
        private SettingMenuProtos.SEOverlayScreen overlayScreen;
        public SettingMenuProtos.SEOverlayScreen getOverlayScreen() { return overlayScreen != null ? overlayScreen : new SettingMenuProtos.SEOverlayScreen(); }
        public boolean hasOverlayScreen() { return overlayScreen != null; }
        private SettingMenuProtos.SEInformationScreenDisplay informationScreenDisplay;
        public SettingMenuProtos.SEInformationScreenDisplay getInformationScreenDisplay() { return informationScreenDisplay != null ? informationScreenDisplay : new SettingMenuProtos.SEInformationScreenDisplay(); }
        public boolean hasInformationScreenDisplay() { return informationScreenDisplay != null; }
        private SettingMenuProtos.SEScreenSetting screenSetting;
        public SettingMenuProtos.SEScreenSetting getScreenSetting() { return screenSetting != null ? screenSetting : new SettingMenuProtos.SEScreenSetting(); }
        public boolean hasScreenSetting() { return screenSetting != null; }
        private SettingMenuProtos.SESedentaryReminder sedentaryReminder;
        public SettingMenuProtos.SESedentaryReminder getSedentaryReminder() { return sedentaryReminder != null ? sedentaryReminder : new SettingMenuProtos.SESedentaryReminder(); }
        public boolean hasSedentaryReminder() { return sedentaryReminder != null; }
        private SettingMenuProtos.SEContinuousBodyTemperature continuousBodyTemperature;
        public SettingMenuProtos.SEContinuousBodyTemperature getContinuousBodyTemperature() { return continuousBodyTemperature != null ? continuousBodyTemperature : new SettingMenuProtos.SEContinuousBodyTemperature(); }
        public boolean hasContinuousBodyTemperature() { return continuousBodyTemperature != null; }
        private SettingMenuProtos.SEWashHandReminder washHandReminder;
        public SettingMenuProtos.SEWashHandReminder getWashHandReminder() { return washHandReminder != null ? washHandReminder : new SettingMenuProtos.SEWashHandReminder(); }
        public boolean hasWashHandReminder() { return washHandReminder != null; }
        private SettingMenuProtos.SEHaveMealsReminder haveMealsReminder;
        public SettingMenuProtos.SEHaveMealsReminder getHaveMealsReminder() { return haveMealsReminder != null ? haveMealsReminder : new SettingMenuProtos.SEHaveMealsReminder(); }
        public boolean hasHaveMealsReminder() { return haveMealsReminder != null; }
        private SettingMenuProtos.SEDoNotDisturbMode doNotDisturbMode;
        public SettingMenuProtos.SEDoNotDisturbMode getDoNotDisturbMode() { return doNotDisturbMode != null ? doNotDisturbMode : new SettingMenuProtos.SEDoNotDisturbMode(); }
        public boolean hasDoNotDisturbMode() { return doNotDisturbMode != null; }
        private SettingMenuProtos.SEDrinkWaterReminder drinkWaterReminder;
        public SettingMenuProtos.SEDrinkWaterReminder getDrinkWaterReminder() { return drinkWaterReminder != null ? drinkWaterReminder : new SettingMenuProtos.SEDrinkWaterReminder(); }
        public boolean hasDrinkWaterReminder() { return drinkWaterReminder != null; }
        private SettingMenuProtos.SEMedicationReminder medicationReminder;
        public SettingMenuProtos.SEMedicationReminder getMedicationReminder() { return medicationReminder != null ? medicationReminder : new SettingMenuProtos.SEMedicationReminder(); }
        public boolean hasMedicationReminder() { return medicationReminder != null; }
        private SettingMenuProtos.SEStockInfo.List stockInfoList;
        public SettingMenuProtos.SEStockInfo.List getStockInfoList() { return stockInfoList != null ? stockInfoList : new SettingMenuProtos.SEStockInfo.List(); }
        public boolean hasStockInfoList() { return stockInfoList != null; }
        private SettingMenuProtos.SEStockSymbol.List stockSymbolList;
        public SettingMenuProtos.SEStockSymbol.List getStockSymbolList() { return stockSymbolList != null ? stockSymbolList : new SettingMenuProtos.SEStockSymbol.List(); }
        public boolean hasStockSymbolList() { return stockSymbolList != null; }
        private String symbol = "";
        public String getSymbol() { return symbol; }
        private SettingMenuProtos.SESimpleSettingSummary simpleSettingSummary;
        public SettingMenuProtos.SESimpleSettingSummary getSimpleSettingSummary() { return simpleSettingSummary != null ? simpleSettingSummary : new SettingMenuProtos.SESimpleSettingSummary(); }
        public boolean hasSimpleSettingSummary() { return simpleSettingSummary != null; }
        private SettingMenuProtos.SEAutomaticMotionRecognition automaticMotionRecognition;
        public SettingMenuProtos.SEAutomaticMotionRecognition getAutomaticMotionRecognition() { return automaticMotionRecognition != null ? automaticMotionRecognition : new SettingMenuProtos.SEAutomaticMotionRecognition(); }
        public boolean hasAutomaticMotionRecognition() { return automaticMotionRecognition != null; }
        public static Builder newBuilder() { return new Builder(new SESettingMenu()); }
        public static Builder newBuilder(SESettingMenu prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESettingMenu getDefaultInstance() { return new SESettingMenu(); }
        public static SESettingMenu parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESettingMenu(), data); }
        public static SESettingMenu parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESettingMenu m;
            private Builder(SESettingMenu m) { this.m = m; }
            public Builder setWristScreen(SettingMenuProtos.SEWristScreen.Builder v) { return setWristScreen(v.build()); }
            public boolean hasWristScreen() { return m.wristScreen != null; }
            public Builder setWristScreen(SettingMenuProtos.SEWristScreen v) { m.wristScreen = v; return this; }
            public SettingMenuProtos.SEWristScreen getWristScreen() { return m.getWristScreen(); }
            public Builder clearWristScreen() { m.wristScreen = new SESettingMenu().wristScreen; return this; }
            public Builder setVibrationIntensityMode(SettingMenuProtos.SEVibrationIntensityMode v) { m.vibrationIntensityMode = v; return this; }
            public SettingMenuProtos.SEVibrationIntensityMode getVibrationIntensityMode() { return m.getVibrationIntensityMode(); }
            public Builder clearVibrationIntensityMode() { m.vibrationIntensityMode = new SESettingMenu().vibrationIntensityMode; return this; }
            public Builder setHeartRateMonitor(SettingMenuProtos.SEHeartRateMonitor.Builder v) { return setHeartRateMonitor(v.build()); }
            public boolean hasHeartRateMonitor() { return m.heartRateMonitor != null; }
            public Builder setHeartRateMonitor(SettingMenuProtos.SEHeartRateMonitor v) { m.heartRateMonitor = v; return this; }
            public SettingMenuProtos.SEHeartRateMonitor getHeartRateMonitor() { return m.getHeartRateMonitor(); }
            public Builder clearHeartRateMonitor() { m.heartRateMonitor = new SESettingMenu().heartRateMonitor; return this; }
            public Builder setPhysiologicalCycle(SettingMenuProtos.SEPhysiologicalCycle.Builder v) { return setPhysiologicalCycle(v.build()); }
            public boolean hasPhysiologicalCycle() { return m.physiologicalCycle != null; }
            public Builder setPhysiologicalCycle(SettingMenuProtos.SEPhysiologicalCycle v) { m.physiologicalCycle = v; return this; }
            public SettingMenuProtos.SEPhysiologicalCycle getPhysiologicalCycle() { return m.getPhysiologicalCycle(); }
            public Builder clearPhysiologicalCycle() { m.physiologicalCycle = new SESettingMenu().physiologicalCycle; return this; }
            public Builder setClockInfoList(SettingMenuProtos.SEClockInfo.SEList.Builder v) { return setClockInfoList(v.build()); }
            public boolean hasClockInfoList() { return m.clockInfoList != null; }
            public Builder setClockInfoList(SettingMenuProtos.SEClockInfo.SEList v) { m.clockInfoList = v; return this; }
            public SettingMenuProtos.SEClockInfo.SEList getClockInfoList() { return m.getClockInfoList(); }
            public Builder clearClockInfoList() { m.clockInfoList = new SESettingMenu().clockInfoList; return this; }
            public Builder setEventInfoList(SettingMenuProtos.SEEventInfo.SEList.Builder v) { return setEventInfoList(v.build()); }
            public boolean hasEventInfoList() { return m.eventInfoList != null; }
            public Builder setEventInfoList(SettingMenuProtos.SEEventInfo.SEList v) { m.eventInfoList = v; return this; }
            public SettingMenuProtos.SEEventInfo.SEList getEventInfoList() { return m.getEventInfoList(); }
            public Builder clearEventInfoList() { m.eventInfoList = new SESettingMenu().eventInfoList; return this; }
            public Builder setRapidEyeMovement(SettingMenuProtos.SERapidEyeMovement.Builder v) { return setRapidEyeMovement(v.build()); }
            public boolean hasRapidEyeMovement() { return m.rapidEyeMovement != null; }
            public Builder setRapidEyeMovement(SettingMenuProtos.SERapidEyeMovement v) { m.rapidEyeMovement = v; return this; }
            public SettingMenuProtos.SERapidEyeMovement getRapidEyeMovement() { return m.getRapidEyeMovement(); }
            public Builder clearRapidEyeMovement() { m.rapidEyeMovement = new SESettingMenu().rapidEyeMovement; return this; }
            public Builder setPowerSaving(SettingMenuProtos.SEPowerSaving.Builder v) { return setPowerSaving(v.build()); }
            public boolean hasPowerSaving() { return m.powerSaving != null; }
            public Builder setPowerSaving(SettingMenuProtos.SEPowerSaving v) { m.powerSaving = v; return this; }
            public SettingMenuProtos.SEPowerSaving getPowerSaving() { return m.getPowerSaving(); }
            public Builder clearPowerSaving() { m.powerSaving = new SESettingMenu().powerSaving; return this; }
            public Builder setOverlayScreen(SettingMenuProtos.SEOverlayScreen.Builder v) { return setOverlayScreen(v.build()); }
            public boolean hasOverlayScreen() { return m.overlayScreen != null; }
            public Builder setOverlayScreen(SettingMenuProtos.SEOverlayScreen v) { m.overlayScreen = v; return this; }
            public SettingMenuProtos.SEOverlayScreen getOverlayScreen() { return m.getOverlayScreen(); }
            public Builder clearOverlayScreen() { m.overlayScreen = new SESettingMenu().overlayScreen; return this; }
            public Builder setInformationScreenDisplay(SettingMenuProtos.SEInformationScreenDisplay.Builder v) { return setInformationScreenDisplay(v.build()); }
            public boolean hasInformationScreenDisplay() { return m.informationScreenDisplay != null; }
            public Builder setInformationScreenDisplay(SettingMenuProtos.SEInformationScreenDisplay v) { m.informationScreenDisplay = v; return this; }
            public SettingMenuProtos.SEInformationScreenDisplay getInformationScreenDisplay() { return m.getInformationScreenDisplay(); }
            public Builder clearInformationScreenDisplay() { m.informationScreenDisplay = new SESettingMenu().informationScreenDisplay; return this; }
            public Builder setScreenSetting(SettingMenuProtos.SEScreenSetting.Builder v) { return setScreenSetting(v.build()); }
            public boolean hasScreenSetting() { return m.screenSetting != null; }
            public Builder setScreenSetting(SettingMenuProtos.SEScreenSetting v) { m.screenSetting = v; return this; }
            public SettingMenuProtos.SEScreenSetting getScreenSetting() { return m.getScreenSetting(); }
            public Builder clearScreenSetting() { m.screenSetting = new SESettingMenu().screenSetting; return this; }
            public Builder setSedentaryReminder(SettingMenuProtos.SESedentaryReminder.Builder v) { return setSedentaryReminder(v.build()); }
            public boolean hasSedentaryReminder() { return m.sedentaryReminder != null; }
            public Builder setSedentaryReminder(SettingMenuProtos.SESedentaryReminder v) { m.sedentaryReminder = v; return this; }
            public SettingMenuProtos.SESedentaryReminder getSedentaryReminder() { return m.getSedentaryReminder(); }
            public Builder clearSedentaryReminder() { m.sedentaryReminder = new SESettingMenu().sedentaryReminder; return this; }
            public Builder setContinuousBodyTemperature(SettingMenuProtos.SEContinuousBodyTemperature.Builder v) { return setContinuousBodyTemperature(v.build()); }
            public boolean hasContinuousBodyTemperature() { return m.continuousBodyTemperature != null; }
            public Builder setContinuousBodyTemperature(SettingMenuProtos.SEContinuousBodyTemperature v) { m.continuousBodyTemperature = v; return this; }
            public SettingMenuProtos.SEContinuousBodyTemperature getContinuousBodyTemperature() { return m.getContinuousBodyTemperature(); }
            public Builder clearContinuousBodyTemperature() { m.continuousBodyTemperature = new SESettingMenu().continuousBodyTemperature; return this; }
            public Builder setWashHandReminder(SettingMenuProtos.SEWashHandReminder.Builder v) { return setWashHandReminder(v.build()); }
            public boolean hasWashHandReminder() { return m.washHandReminder != null; }
            public Builder setWashHandReminder(SettingMenuProtos.SEWashHandReminder v) { m.washHandReminder = v; return this; }
            public SettingMenuProtos.SEWashHandReminder getWashHandReminder() { return m.getWashHandReminder(); }
            public Builder clearWashHandReminder() { m.washHandReminder = new SESettingMenu().washHandReminder; return this; }
            public Builder setHaveMealsReminder(SettingMenuProtos.SEHaveMealsReminder.Builder v) { return setHaveMealsReminder(v.build()); }
            public boolean hasHaveMealsReminder() { return m.haveMealsReminder != null; }
            public Builder setHaveMealsReminder(SettingMenuProtos.SEHaveMealsReminder v) { m.haveMealsReminder = v; return this; }
            public SettingMenuProtos.SEHaveMealsReminder getHaveMealsReminder() { return m.getHaveMealsReminder(); }
            public Builder clearHaveMealsReminder() { m.haveMealsReminder = new SESettingMenu().haveMealsReminder; return this; }
            public Builder setDoNotDisturbMode(SettingMenuProtos.SEDoNotDisturbMode.Builder v) { return setDoNotDisturbMode(v.build()); }
            public boolean hasDoNotDisturbMode() { return m.doNotDisturbMode != null; }
            public Builder setDoNotDisturbMode(SettingMenuProtos.SEDoNotDisturbMode v) { m.doNotDisturbMode = v; return this; }
            public SettingMenuProtos.SEDoNotDisturbMode getDoNotDisturbMode() { return m.getDoNotDisturbMode(); }
            public Builder clearDoNotDisturbMode() { m.doNotDisturbMode = new SESettingMenu().doNotDisturbMode; return this; }
            public Builder setDrinkWaterReminder(SettingMenuProtos.SEDrinkWaterReminder.Builder v) { return setDrinkWaterReminder(v.build()); }
            public boolean hasDrinkWaterReminder() { return m.drinkWaterReminder != null; }
            public Builder setDrinkWaterReminder(SettingMenuProtos.SEDrinkWaterReminder v) { m.drinkWaterReminder = v; return this; }
            public SettingMenuProtos.SEDrinkWaterReminder getDrinkWaterReminder() { return m.getDrinkWaterReminder(); }
            public Builder clearDrinkWaterReminder() { m.drinkWaterReminder = new SESettingMenu().drinkWaterReminder; return this; }
            public Builder setMedicationReminder(SettingMenuProtos.SEMedicationReminder.Builder v) { return setMedicationReminder(v.build()); }
            public boolean hasMedicationReminder() { return m.medicationReminder != null; }
            public Builder setMedicationReminder(SettingMenuProtos.SEMedicationReminder v) { m.medicationReminder = v; return this; }
            public SettingMenuProtos.SEMedicationReminder getMedicationReminder() { return m.getMedicationReminder(); }
            public Builder clearMedicationReminder() { m.medicationReminder = new SESettingMenu().medicationReminder; return this; }
            public Builder setStockInfoList(SettingMenuProtos.SEStockInfo.List.Builder v) { return setStockInfoList(v.build()); }
            public boolean hasStockInfoList() { return m.stockInfoList != null; }
            public Builder setStockInfoList(SettingMenuProtos.SEStockInfo.List v) { m.stockInfoList = v; return this; }
            public SettingMenuProtos.SEStockInfo.List getStockInfoList() { return m.getStockInfoList(); }
            public Builder clearStockInfoList() { m.stockInfoList = new SESettingMenu().stockInfoList; return this; }
            public Builder setStockSymbolList(SettingMenuProtos.SEStockSymbol.List.Builder v) { return setStockSymbolList(v.build()); }
            public boolean hasStockSymbolList() { return m.stockSymbolList != null; }
            public Builder setStockSymbolList(SettingMenuProtos.SEStockSymbol.List v) { m.stockSymbolList = v; return this; }
            public SettingMenuProtos.SEStockSymbol.List getStockSymbolList() { return m.getStockSymbolList(); }
            public Builder clearStockSymbolList() { m.stockSymbolList = new SESettingMenu().stockSymbolList; return this; }
            public Builder setSymbol(String v) { m.symbol = v; return this; }
            public String getSymbol() { return m.getSymbol(); }
            public Builder clearSymbol() { m.symbol = new SESettingMenu().symbol; return this; }
            public Builder setSimpleSettingSummary(SettingMenuProtos.SESimpleSettingSummary.Builder v) { return setSimpleSettingSummary(v.build()); }
            public boolean hasSimpleSettingSummary() { return m.simpleSettingSummary != null; }
            public Builder setSimpleSettingSummary(SettingMenuProtos.SESimpleSettingSummary v) { m.simpleSettingSummary = v; return this; }
            public SettingMenuProtos.SESimpleSettingSummary getSimpleSettingSummary() { return m.getSimpleSettingSummary(); }
            public Builder clearSimpleSettingSummary() { m.simpleSettingSummary = new SESettingMenu().simpleSettingSummary; return this; }
            public Builder setAutomaticMotionRecognition(SettingMenuProtos.SEAutomaticMotionRecognition.Builder v) { return setAutomaticMotionRecognition(v.build()); }
            public boolean hasAutomaticMotionRecognition() { return m.automaticMotionRecognition != null; }
            public Builder setAutomaticMotionRecognition(SettingMenuProtos.SEAutomaticMotionRecognition v) { m.automaticMotionRecognition = v; return this; }
            public SettingMenuProtos.SEAutomaticMotionRecognition getAutomaticMotionRecognition() { return m.getAutomaticMotionRecognition(); }
            public Builder clearAutomaticMotionRecognition() { m.automaticMotionRecognition = new SESettingMenu().automaticMotionRecognition; return this; }
            public SESettingMenu build() { return m.copy(); }
        }
    }

    /**
     * The fields are numbered alphabetically, giving hour 1, millisecond 2, minuter 3 and second
     * 4, and each tag carries no wire type. So hour 8 with minuter 30 serializes as 01 08 03 1E,
     * while protobuf would produce different tag bytes.
     */
    public static final class SESettingTime extends ProtoMessage {
        private int hour;
        public int getHour() { return hour; }
        private int minuter;
        public int getMinuter() { return minuter; }
        private int second;
        public int getSecond() { return second; }
        private int millisecond;
        public int getMillisecond() { return millisecond; }
        public static Builder newBuilder() { return new Builder(new SESettingTime()); }
        public static Builder newBuilder(SESettingTime prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESettingTime getDefaultInstance() { return new SESettingTime(); }
        public static SESettingTime parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESettingTime(), data); }
        public static SESettingTime parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESettingTime m;
            private Builder(SESettingTime m) { this.m = m; }
            public Builder setHour(int v) { m.hour = v; return this; }
            public int getHour() { return m.getHour(); }
            public Builder clearHour() { m.hour = new SESettingTime().hour; return this; }
            public Builder setMinuter(int v) { m.minuter = v; return this; }
            public int getMinuter() { return m.getMinuter(); }
            public Builder clearMinuter() { m.minuter = new SESettingTime().minuter; return this; }
            public Builder setSecond(int v) { m.second = v; return this; }
            public int getSecond() { return m.getSecond(); }
            public Builder clearSecond() { m.second = new SESettingTime().second; return this; }
            public Builder setMillisecond(int v) { m.millisecond = v; return this; }
            public int getMillisecond() { return m.getMillisecond(); }
            public Builder clearMillisecond() { m.millisecond = new SESettingTime().millisecond; return this; }
            public SESettingTime build() { return m.copy(); }
        }
    }

    public static final class SESimpleSettingSummary extends ProtoMessage {
        private SettingMenuProtos.SEVibrationIntensityMode vibrationIntensityMode = SettingMenuProtos.SEVibrationIntensityMode.forNumber(0);
        public SettingMenuProtos.SEVibrationIntensityMode getVibrationIntensityMode() { return vibrationIntensityMode; }
        public int getVibrationIntensityModeValue() { return vibrationIntensityMode.getNumber(); }
        private SettingMenuProtos.SEPowerSaving powerSaving;
        public SettingMenuProtos.SEPowerSaving getPowerSaving() { return powerSaving != null ? powerSaving : new SettingMenuProtos.SEPowerSaving(); }
        public boolean hasPowerSaving() { return powerSaving != null; }
        private SettingMenuProtos.SEOverlayScreen overlayScreen;
        public SettingMenuProtos.SEOverlayScreen getOverlayScreen() { return overlayScreen != null ? overlayScreen : new SettingMenuProtos.SEOverlayScreen(); }
        public boolean hasOverlayScreen() { return overlayScreen != null; }
        private SettingMenuProtos.SESelectLanguageId selectLanguageId = SettingMenuProtos.SESelectLanguageId.forNumber(0);
        public SettingMenuProtos.SESelectLanguageId getSelectLanguageId() { return selectLanguageId; }
        public int getSelectLanguageIdValue() { return selectLanguageId.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SESimpleSettingSummary()); }
        public static Builder newBuilder(SESimpleSettingSummary prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESimpleSettingSummary getDefaultInstance() { return new SESimpleSettingSummary(); }
        public static SESimpleSettingSummary parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESimpleSettingSummary(), data); }
        public static SESimpleSettingSummary parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESimpleSettingSummary m;
            private Builder(SESimpleSettingSummary m) { this.m = m; }
            public Builder setVibrationIntensityMode(SettingMenuProtos.SEVibrationIntensityMode v) { m.vibrationIntensityMode = v; return this; }
            public SettingMenuProtos.SEVibrationIntensityMode getVibrationIntensityMode() { return m.getVibrationIntensityMode(); }
            public Builder clearVibrationIntensityMode() { m.vibrationIntensityMode = new SESimpleSettingSummary().vibrationIntensityMode; return this; }
            public Builder setPowerSaving(SettingMenuProtos.SEPowerSaving.Builder v) { return setPowerSaving(v.build()); }
            public boolean hasPowerSaving() { return m.powerSaving != null; }
            public Builder setPowerSaving(SettingMenuProtos.SEPowerSaving v) { m.powerSaving = v; return this; }
            public SettingMenuProtos.SEPowerSaving getPowerSaving() { return m.getPowerSaving(); }
            public Builder clearPowerSaving() { m.powerSaving = new SESimpleSettingSummary().powerSaving; return this; }
            public Builder setOverlayScreen(SettingMenuProtos.SEOverlayScreen.Builder v) { return setOverlayScreen(v.build()); }
            public boolean hasOverlayScreen() { return m.overlayScreen != null; }
            public Builder setOverlayScreen(SettingMenuProtos.SEOverlayScreen v) { m.overlayScreen = v; return this; }
            public SettingMenuProtos.SEOverlayScreen getOverlayScreen() { return m.getOverlayScreen(); }
            public Builder clearOverlayScreen() { m.overlayScreen = new SESimpleSettingSummary().overlayScreen; return this; }
            public Builder setSelectLanguageId(SettingMenuProtos.SESelectLanguageId v) { m.selectLanguageId = v; return this; }
            public SettingMenuProtos.SESelectLanguageId getSelectLanguageId() { return m.getSelectLanguageId(); }
            public Builder clearSelectLanguageId() { m.selectLanguageId = new SESimpleSettingSummary().selectLanguageId; return this; }
            public SESimpleSettingSummary build() { return m.copy(); }
        }
    }

    public static final class SEStockInfo extends ProtoMessage {
        private String symbol = "";
        public String getSymbol() { return symbol; }
        private String market = "";
        public String getMarket() { return market; }
        private String name = "";
        public String getName() { return name; }
        /**
         * latestPrice and preClose are written as varints of their float bits rather than
         * protobuf's four-byte fixed32. A price of 1.5f takes five bytes here, and any negative
         * price takes ten.
         */
        private float latestPrice;
        public float getLatestPrice() { return latestPrice; }
        private float preClose;
        public float getPreClose() { return preClose; }
        private int halted;
        public int getHalted() { return halted; }
        private int timestamp;
        public int getTimestamp() { return timestamp; }
        private int delayMintue;
        public int getDelayMintue() { return delayMintue; }
        public static Builder newBuilder() { return new Builder(new SEStockInfo()); }
        public static Builder newBuilder(SEStockInfo prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEStockInfo getDefaultInstance() { return new SEStockInfo(); }
        public static SEStockInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEStockInfo(), data); }
        public static SEStockInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEStockInfo m;
            private Builder(SEStockInfo m) { this.m = m; }
            public Builder setSymbol(String v) { m.symbol = v; return this; }
            public String getSymbol() { return m.getSymbol(); }
            public Builder clearSymbol() { m.symbol = new SEStockInfo().symbol; return this; }
            public Builder setMarket(String v) { m.market = v; return this; }
            public String getMarket() { return m.getMarket(); }
            public Builder clearMarket() { m.market = new SEStockInfo().market; return this; }
            public Builder setName(String v) { m.name = v; return this; }
            public String getName() { return m.getName(); }
            public Builder clearName() { m.name = new SEStockInfo().name; return this; }
            public Builder setLatestPrice(float v) { m.latestPrice = v; return this; }
            public float getLatestPrice() { return m.getLatestPrice(); }
            public Builder clearLatestPrice() { m.latestPrice = new SEStockInfo().latestPrice; return this; }
            public Builder setPreClose(float v) { m.preClose = v; return this; }
            public float getPreClose() { return m.getPreClose(); }
            public Builder clearPreClose() { m.preClose = new SEStockInfo().preClose; return this; }
            public Builder setHalted(int v) { m.halted = v; return this; }
            public int getHalted() { return m.getHalted(); }
            public Builder clearHalted() { m.halted = new SEStockInfo().halted; return this; }
            public Builder setTimestamp(int v) { m.timestamp = v; return this; }
            public int getTimestamp() { return m.getTimestamp(); }
            public Builder clearTimestamp() { m.timestamp = new SEStockInfo().timestamp; return this; }
            public Builder setDelayMintue(int v) { m.delayMintue = v; return this; }
            public int getDelayMintue() { return m.getDelayMintue(); }
            public Builder clearDelayMintue() { m.delayMintue = new SEStockInfo().delayMintue; return this; }
            public SEStockInfo build() { return m.copy(); }
        }
        public static final class List extends ProtoMessage {
            private java.util.List<SettingMenuProtos.SEStockInfo> list = new ArrayList<>();
            public java.util.List<SettingMenuProtos.SEStockInfo> getListList() { return list; }
            public SettingMenuProtos.SEStockInfo getList(int i) { return list.get(i); }
            public int getListCount() { return list.size(); }
            public static Builder newBuilder() { return new Builder(new List()); }
            public static Builder newBuilder(List prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static List getDefaultInstance() { return new List(); }
            public static List parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new List(), data); }
            public static List parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final List m;
                private Builder(List m) { this.m = m; }
                public Builder addList(SettingMenuProtos.SEStockInfo v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends SettingMenuProtos.SEStockInfo> v) { for (SettingMenuProtos.SEStockInfo e : v) m.list.add(e); return this; }
                public Builder setList(int i, SettingMenuProtos.SEStockInfo v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                public java.util.List<SettingMenuProtos.SEStockInfo> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(SettingMenuProtos.SEStockInfo.Builder v) { return addList(v.build()); }
                public List build() { return m.copy(); }
            }
        }

    }

    public static final class SEStockSymbol extends ProtoMessage {
        private String symbol = "";
        public String getSymbol() { return symbol; }
        private boolean isWidget;
        public boolean getIsWidget() { return isWidget; }
        private int order;
        public int getOrder() { return order; }
        public static Builder newBuilder() { return new Builder(new SEStockSymbol()); }
        public static Builder newBuilder(SEStockSymbol prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEStockSymbol getDefaultInstance() { return new SEStockSymbol(); }
        public static SEStockSymbol parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEStockSymbol(), data); }
        public static SEStockSymbol parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEStockSymbol m;
            private Builder(SEStockSymbol m) { this.m = m; }
            public Builder setSymbol(String v) { m.symbol = v; return this; }
            public String getSymbol() { return m.getSymbol(); }
            public Builder clearSymbol() { m.symbol = new SEStockSymbol().symbol; return this; }
            public Builder setIsWidget(boolean v) { m.isWidget = v; return this; }
            public boolean getIsWidget() { return m.getIsWidget(); }
            public Builder clearIsWidget() { m.isWidget = new SEStockSymbol().isWidget; return this; }
            public Builder setOrder(int v) { m.order = v; return this; }
            public int getOrder() { return m.getOrder(); }
            public Builder clearOrder() { m.order = new SEStockSymbol().order; return this; }
            public SEStockSymbol build() { return m.copy(); }
        }
        public static final class List extends ProtoMessage {
            private java.util.List<SettingMenuProtos.SEStockSymbol> list = new ArrayList<>();
            public java.util.List<SettingMenuProtos.SEStockSymbol> getListList() { return list; }
            public SettingMenuProtos.SEStockSymbol getList(int i) { return list.get(i); }
            public int getListCount() { return list.size(); }
            public static Builder newBuilder() { return new Builder(new List()); }
            public static Builder newBuilder(List prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static List getDefaultInstance() { return new List(); }
            public static List parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new List(), data); }
            public static List parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final List m;
                private Builder(List m) { this.m = m; }
                public Builder addList(SettingMenuProtos.SEStockSymbol v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends SettingMenuProtos.SEStockSymbol> v) { for (SettingMenuProtos.SEStockSymbol e : v) m.list.add(e); return this; }
                public Builder setList(int i, SettingMenuProtos.SEStockSymbol v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                public java.util.List<SettingMenuProtos.SEStockSymbol> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(SettingMenuProtos.SEStockSymbol.Builder v) { return addList(v.build()); }
                public List build() { return m.copy(); }
            }
        }

    }

    public enum SETimingMode {
        ALL_DAY_ON(0), TIMED_ON(1), ALL_DAY_OFF(2), SMART_ON(3);

        private final int number;

        SETimingMode(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SETimingMode getValueDescriptor() { return this; }

        public static SETimingMode forNumber(int number) {
            for (SETimingMode v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public enum SEVibrationIntensityMode {
        Level_1(0), Level_2(1), Level_3(2);

        private final int number;

        SEVibrationIntensityMode(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SEVibrationIntensityMode getValueDescriptor() { return this; }

        public static SEVibrationIntensityMode forNumber(int number) {
            for (SEVibrationIntensityMode v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEWashHandReminder extends ProtoMessage {
        private boolean on;
        public boolean getOn() { return on; }
        private SettingMenuProtos.SESettingTime startTime;
        public SettingMenuProtos.SESettingTime getStartTime() { return startTime != null ? startTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasStartTime() { return startTime != null; }
        private SettingMenuProtos.SESettingTime endTime;
        public SettingMenuProtos.SESettingTime getEndTime() { return endTime != null ? endTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasEndTime() { return endTime != null; }
        private int frequency;
        public int getFrequency() { return frequency; }
        public static Builder newBuilder() { return new Builder(new SEWashHandReminder()); }
        public static Builder newBuilder(SEWashHandReminder prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWashHandReminder getDefaultInstance() { return new SEWashHandReminder(); }
        public static SEWashHandReminder parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWashHandReminder(), data); }
        public static SEWashHandReminder parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWashHandReminder m;
            private Builder(SEWashHandReminder m) { this.m = m; }
            public Builder setOn(boolean v) { m.on = v; return this; }
            public boolean getOn() { return m.getOn(); }
            public Builder clearOn() { m.on = new SEWashHandReminder().on; return this; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setStartTime(v.build()); }
            public boolean hasStartTime() { return m.startTime != null; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime v) { m.startTime = v; return this; }
            public SettingMenuProtos.SESettingTime getStartTime() { return m.getStartTime(); }
            public Builder clearStartTime() { m.startTime = new SEWashHandReminder().startTime; return this; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setEndTime(v.build()); }
            public boolean hasEndTime() { return m.endTime != null; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime v) { m.endTime = v; return this; }
            public SettingMenuProtos.SESettingTime getEndTime() { return m.getEndTime(); }
            public Builder clearEndTime() { m.endTime = new SEWashHandReminder().endTime; return this; }
            public Builder setFrequency(int v) { m.frequency = v; return this; }
            public int getFrequency() { return m.getFrequency(); }
            public Builder clearFrequency() { m.frequency = new SEWashHandReminder().frequency; return this; }
            public SEWashHandReminder build() { return m.copy(); }
        }
    }

    public static final class SEWristScreen extends ProtoMessage {
        private SettingMenuProtos.SETimingMode timingMode = SettingMenuProtos.SETimingMode.forNumber(0);
        public SettingMenuProtos.SETimingMode getTimingMode() { return timingMode; }
        public int getTimingModeValue() { return timingMode.getNumber(); }
        private SettingMenuProtos.SESettingTime startTime;
        public SettingMenuProtos.SESettingTime getStartTime() { return startTime != null ? startTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasStartTime() { return startTime != null; }
        private SettingMenuProtos.SESettingTime endTime;
        public SettingMenuProtos.SESettingTime getEndTime() { return endTime != null ? endTime : new SettingMenuProtos.SESettingTime(); }
        public boolean hasEndTime() { return endTime != null; }
        private SettingMenuProtos.SESensitivityMode sensitivityMode = SettingMenuProtos.SESensitivityMode.forNumber(0);
        public SettingMenuProtos.SESensitivityMode getSensitivityMode() { return sensitivityMode; }
        public int getSensitivityModeValue() { return sensitivityMode.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SEWristScreen()); }
        public static Builder newBuilder(SEWristScreen prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWristScreen getDefaultInstance() { return new SEWristScreen(); }
        public static SEWristScreen parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWristScreen(), data); }
        public static SEWristScreen parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWristScreen m;
            private Builder(SEWristScreen m) { this.m = m; }
            public Builder setTimingMode(SettingMenuProtos.SETimingMode v) { m.timingMode = v; return this; }
            public SettingMenuProtos.SETimingMode getTimingMode() { return m.getTimingMode(); }
            public Builder clearTimingMode() { m.timingMode = new SEWristScreen().timingMode; return this; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime.Builder v) { return setStartTime(v.build()); }
            public boolean hasStartTime() { return m.startTime != null; }
            public Builder setStartTime(SettingMenuProtos.SESettingTime v) { m.startTime = v; return this; }
            public SettingMenuProtos.SESettingTime getStartTime() { return m.getStartTime(); }
            public Builder clearStartTime() { m.startTime = new SEWristScreen().startTime; return this; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime.Builder v) { return setEndTime(v.build()); }
            public boolean hasEndTime() { return m.endTime != null; }
            public Builder setEndTime(SettingMenuProtos.SESettingTime v) { m.endTime = v; return this; }
            public SettingMenuProtos.SESettingTime getEndTime() { return m.getEndTime(); }
            public Builder clearEndTime() { m.endTime = new SEWristScreen().endTime; return this; }
            public Builder setSensitivityMode(SettingMenuProtos.SESensitivityMode v) { m.sensitivityMode = v; return this; }
            public SettingMenuProtos.SESensitivityMode getSensitivityMode() { return m.getSensitivityMode(); }
            public Builder clearSensitivityMode() { m.sensitivityMode = new SEWristScreen().sensitivityMode; return this; }
            public SEWristScreen build() { return m.copy(); }
        }
    }
}
