// Stand-in for the watch protocol's generated SystemTimeProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class SystemTimeProtos {
    private SystemTimeProtos() {}

    public static final class SESystemTime extends ProtoMessage {
        private SystemTimeProtos.SETimeSet timeSet;
        /**
         * When the field is unset, each call yields a new empty SETimeSet, where protobuf-java
         * returns one shared default instance.
         */
        public SystemTimeProtos.SETimeSet getTimeSet() { return timeSet != null ? timeSet : new SystemTimeProtos.SETimeSet(); }
        public boolean hasTimeSet() { return timeSet != null; }
        private SystemTimeProtos.SEWorldClockInfo.SEList worldClockInfoList;
        public SystemTimeProtos.SEWorldClockInfo.SEList getWorldClockInfoList() { return worldClockInfoList != null ? worldClockInfoList : new SystemTimeProtos.SEWorldClockInfo.SEList(); }
        public boolean hasWorldClockInfoList() { return worldClockInfoList != null; }
        public static Builder newBuilder() { return new Builder(new SESystemTime()); }
        public static Builder newBuilder(SESystemTime prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESystemTime getDefaultInstance() { return new SESystemTime(); }
        public static SESystemTime parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESystemTime(), data); }
        public static SESystemTime parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESystemTime m;
            private Builder(SESystemTime m) { this.m = m; }
            public Builder setTimeSet(SystemTimeProtos.SETimeSet.Builder v) { return setTimeSet(v.build()); }
            public boolean hasTimeSet() { return m.timeSet != null; }
            public Builder setTimeSet(SystemTimeProtos.SETimeSet v) { m.timeSet = v; return this; }
            public SystemTimeProtos.SETimeSet getTimeSet() { return m.getTimeSet(); }
            public Builder clearTimeSet() { m.timeSet = new SESystemTime().timeSet; return this; }
            public Builder setWorldClockInfoList(SystemTimeProtos.SEWorldClockInfo.SEList.Builder v) { return setWorldClockInfoList(v.build()); }
            public boolean hasWorldClockInfoList() { return m.worldClockInfoList != null; }
            public Builder setWorldClockInfoList(SystemTimeProtos.SEWorldClockInfo.SEList v) { m.worldClockInfoList = v; return this; }
            public SystemTimeProtos.SEWorldClockInfo.SEList getWorldClockInfoList() { return m.getWorldClockInfoList(); }
            public Builder clearWorldClockInfoList() { m.worldClockInfoList = new SESystemTime().worldClockInfoList; return this; }
            public SESystemTime build() { return m.copy(); }
        }
    }

    public static final class SETimeSet extends ProtoMessage {
        private boolean timeFormat;
        public boolean getTimeFormat() { return timeFormat; }
        private int timestamp;
        public int getTimestamp() { return timestamp; }
        private int offset;
        public int getOffset() { return offset; }
        public static Builder newBuilder() { return new Builder(new SETimeSet()); }
        public static Builder newBuilder(SETimeSet prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SETimeSet getDefaultInstance() { return new SETimeSet(); }
        public static SETimeSet parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SETimeSet(), data); }
        public static SETimeSet parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SETimeSet m;
            private Builder(SETimeSet m) { this.m = m; }
            public Builder setTimeFormat(boolean v) { m.timeFormat = v; return this; }
            public boolean getTimeFormat() { return m.getTimeFormat(); }
            public Builder clearTimeFormat() { m.timeFormat = new SETimeSet().timeFormat; return this; }
            public Builder setTimestamp(int v) { m.timestamp = v; return this; }
            public int getTimestamp() { return m.getTimestamp(); }
            public Builder clearTimestamp() { m.timestamp = new SETimeSet().timestamp; return this; }
            public Builder setOffset(int v) { m.offset = v; return this; }
            public int getOffset() { return m.getOffset(); }
            public Builder clearOffset() { m.offset = new SETimeSet().offset; return this; }
            public SETimeSet build() { return m.copy(); }
        }
    }

    public static final class SEWorldClockInfo extends ProtoMessage {
        private String cityName = "";
        public String getCityName() { return cityName; }
        private int longitude;
        public int getLongitude() { return longitude; }
        private int latitude;
        public int getLatitude() { return latitude; }
        private int offset;
        public int getOffset() { return offset; }
        public static Builder newBuilder() { return new Builder(new SEWorldClockInfo()); }
        public static Builder newBuilder(SEWorldClockInfo prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWorldClockInfo getDefaultInstance() { return new SEWorldClockInfo(); }
        public static SEWorldClockInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWorldClockInfo(), data); }
        public static SEWorldClockInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWorldClockInfo m;
            private Builder(SEWorldClockInfo m) { this.m = m; }
            /**
             * Stores null if given it. Protobuf-java's generated string setters throw
             * NullPointerException instead.
             */
            public Builder setCityName(String v) { m.cityName = v; return this; }
            public String getCityName() { return m.getCityName(); }
            public Builder clearCityName() { m.cityName = new SEWorldClockInfo().cityName; return this; }
            public Builder setLongitude(int v) { m.longitude = v; return this; }
            public int getLongitude() { return m.getLongitude(); }
            public Builder clearLongitude() { m.longitude = new SEWorldClockInfo().longitude; return this; }
            public Builder setLatitude(int v) { m.latitude = v; return this; }
            public int getLatitude() { return m.getLatitude(); }
            public Builder clearLatitude() { m.latitude = new SEWorldClockInfo().latitude; return this; }
            public Builder setOffset(int v) { m.offset = v; return this; }
            public int getOffset() { return m.getOffset(); }
            public Builder clearOffset() { m.offset = new SEWorldClockInfo().offset; return this; }
            public SEWorldClockInfo build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<SystemTimeProtos.SEWorldClockInfo> list = new ArrayList<>();
            /**
             * Hands out the live internal ArrayList, so callers can change the message in place.
             * Protobuf-java's repeated-field getters on a message return an unmodifiable list.
             */
            public java.util.List<SystemTimeProtos.SEWorldClockInfo> getListList() { return list; }
            public SystemTimeProtos.SEWorldClockInfo getList(int i) { return list.get(i); }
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
                 * Null elements are accepted here and by addAllList. Protobuf-java's add and
                 * addAll methods throw NullPointerException for null elements.
                 */
                public Builder addList(SystemTimeProtos.SEWorldClockInfo v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends SystemTimeProtos.SEWorldClockInfo> v) { for (SystemTimeProtos.SEWorldClockInfo e : v) m.list.add(e); return this; }
                public Builder setList(int i, SystemTimeProtos.SEWorldClockInfo v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                /**
                 * Also exposes the builder's own mutable list, whereas protobuf-java builders
                 * return an unmodifiable view.
                 */
                public java.util.List<SystemTimeProtos.SEWorldClockInfo> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(SystemTimeProtos.SEWorldClockInfo.Builder v) { return addList(v.build()); }
                public SEList build() { return m.copy(); }
            }
        }

    }
}
