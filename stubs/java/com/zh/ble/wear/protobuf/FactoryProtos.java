// Stand-in for the watch protocol's generated FactoryProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class FactoryProtos {
    private FactoryProtos() {}

    public static final class SEFactory extends ProtoMessage {
        private FactoryProtos.SEFileInfo file;
        /**
         * When unset, each call yields a new empty SEFileInfo rather than protobuf's shared
         * default instance.
         */
        public FactoryProtos.SEFileInfo getFile() { return file != null ? file : new FactoryProtos.SEFileInfo(); }
        public boolean hasFile() { return file != null; }
        public static Builder newBuilder() { return new Builder(new SEFactory()); }
        public static Builder newBuilder(SEFactory prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Builds a new object per call, whereas protobuf returns one shared instance.
         */
        public static SEFactory getDefaultInstance() { return new SEFactory(); }
        public static SEFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEFactory(), data); }
        public static SEFactory parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEFactory m;
            private Builder(SEFactory m) { this.m = m; }
            public Builder setFile(FactoryProtos.SEFileInfo.Builder v) { return setFile(v.build()); }
            public boolean hasFile() { return m.file != null; }
            public Builder setFile(FactoryProtos.SEFileInfo v) { m.file = v; return this; }
            public FactoryProtos.SEFileInfo getFile() { return m.getFile(); }
            public Builder clearFile() { m.file = new SEFactory().file; return this; }
            public SEFactory build() { return m.copy(); }
        }
    }

    public static final class SEFileInfo extends ProtoMessage {
        private String fileName = "";
        public String getFileName() { return fileName; }
        private ByteString data = ByteString.EMPTY;
        public ByteString getData() { return data; }
        public static Builder newBuilder() { return new Builder(new SEFileInfo()); }
        public static Builder newBuilder(SEFileInfo prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEFileInfo getDefaultInstance() { return new SEFileInfo(); }
        public static SEFileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEFileInfo(), data); }
        public static SEFileInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEFileInfo m;
            private Builder(SEFileInfo m) { this.m = m; }
            public Builder setFileName(String v) { m.fileName = v; return this; }
            public String getFileName() { return m.getFileName(); }
            public Builder clearFileName() { m.fileName = new SEFileInfo().fileName; return this; }
            /**
             * Null is stored and then returned by getData, where protobuf's generated setData
             * throws NullPointerException.
             */
            public Builder setData(ByteString v) { m.data = v; return this; }
            public ByteString getData() { return m.getData(); }
            public Builder clearData() { m.data = new SEFileInfo().data; return this; }
            public SEFileInfo build() { return m.copy(); }
        }
    }
}
