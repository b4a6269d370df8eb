// Stand-in for the watch protocol's generated LargeFileProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class LargeFileProtos {
    private LargeFileProtos() {}

    public static final class SEBreakpointContinuation extends ProtoMessage {
        private boolean breakpointContinuationState;
        public boolean getBreakpointContinuationState() { return breakpointContinuationState; }
        private boolean breakpointContinuationSupport;
        public boolean getBreakpointContinuationSupport() { return breakpointContinuationSupport; }
        private int breakpointContinuationStateSn;
        public int getBreakpointContinuationStateSn() { return breakpointContinuationStateSn; }
        public static Builder newBuilder() { return new Builder(new SEBreakpointContinuation()); }
        public static Builder newBuilder(SEBreakpointContinuation prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Each call gives a new object in this stub, unlike generated protobuf code, which returns
         * one shared default instance, so identity checks against the default behave differently
         * here.
         */
        public static SEBreakpointContinuation getDefaultInstance() { return new SEBreakpointContinuation(); }
        public static SEBreakpointContinuation parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEBreakpointContinuation(), data); }
        public static SEBreakpointContinuation parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEBreakpointContinuation m;
            private Builder(SEBreakpointContinuation m) { this.m = m; }
            public Builder setBreakpointContinuationState(boolean v) { m.breakpointContinuationState = v; return this; }
            public boolean getBreakpointContinuationState() { return m.getBreakpointContinuationState(); }
            public Builder clearBreakpointContinuationState() { m.breakpointContinuationState = new SEBreakpointContinuation().breakpointContinuationState; return this; }
            public Builder setBreakpointContinuationSupport(boolean v) { m.breakpointContinuationSupport = v; return this; }
            public boolean getBreakpointContinuationSupport() { return m.getBreakpointContinuationSupport(); }
            public Builder clearBreakpointContinuationSupport() { m.breakpointContinuationSupport = new SEBreakpointContinuation().breakpointContinuationSupport; return this; }
            public Builder setBreakpointContinuationStateSn(int v) { m.breakpointContinuationStateSn = v; return this; }
            public int getBreakpointContinuationStateSn() { return m.getBreakpointContinuationStateSn(); }
            public Builder clearBreakpointContinuationStateSn() { m.breakpointContinuationStateSn = new SEBreakpointContinuation().breakpointContinuationStateSn; return this; }
            public SEBreakpointContinuation build() { return m.copy(); }
        }
    }

    public static final class SELargeFile extends ProtoMessage {
        private boolean agpsState;
        public boolean getAgpsState() { return agpsState; }
        private LargeFileProtos.SEBreakpointContinuation breakpointContinuation;
        /**
         * When unset, this stub returns a newly made empty message, whereas generated protobuf
         * code returns the type's shared default instance.
         */
        public LargeFileProtos.SEBreakpointContinuation getBreakpointContinuation() { return breakpointContinuation != null ? breakpointContinuation : new LargeFileProtos.SEBreakpointContinuation(); }
        public boolean hasBreakpointContinuation() { return breakpointContinuation != null; }
        private LargeFileProtos.SEPrepareOtaResponse prepareOtaResponse;
        public LargeFileProtos.SEPrepareOtaResponse getPrepareOtaResponse() { return prepareOtaResponse != null ? prepareOtaResponse : new LargeFileProtos.SEPrepareOtaResponse(); }
        public boolean hasPrepareOtaResponse() { return prepareOtaResponse != null; }
        public static Builder newBuilder() { return new Builder(new SELargeFile()); }
        public static Builder newBuilder(SELargeFile prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SELargeFile getDefaultInstance() { return new SELargeFile(); }
        public static SELargeFile parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SELargeFile(), data); }
        public static SELargeFile parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SELargeFile m;
            private Builder(SELargeFile m) { this.m = m; }
            public Builder setAgpsState(boolean v) { m.agpsState = v; return this; }
            public boolean getAgpsState() { return m.getAgpsState(); }
            public Builder clearAgpsState() { m.agpsState = new SELargeFile().agpsState; return this; }
            public Builder setBreakpointContinuation(LargeFileProtos.SEBreakpointContinuation.Builder v) { return setBreakpointContinuation(v.build()); }
            public boolean hasBreakpointContinuation() { return m.breakpointContinuation != null; }
            /**
             * A null argument is stored in this stub and simply leaves the field unset, whereas
             * generated protobuf builders throw NullPointerException on null; the same holds for
             * setPrepareOtaResponse.
             */
            public Builder setBreakpointContinuation(LargeFileProtos.SEBreakpointContinuation v) { m.breakpointContinuation = v; return this; }
            public LargeFileProtos.SEBreakpointContinuation getBreakpointContinuation() { return m.getBreakpointContinuation(); }
            public Builder clearBreakpointContinuation() { m.breakpointContinuation = new SELargeFile().breakpointContinuation; return this; }
            public Builder setPrepareOtaResponse(LargeFileProtos.SEPrepareOtaResponse.Builder v) { return setPrepareOtaResponse(v.build()); }
            public boolean hasPrepareOtaResponse() { return m.prepareOtaResponse != null; }
            public Builder setPrepareOtaResponse(LargeFileProtos.SEPrepareOtaResponse v) { m.prepareOtaResponse = v; return this; }
            public LargeFileProtos.SEPrepareOtaResponse getPrepareOtaResponse() { return m.getPrepareOtaResponse(); }
            public Builder clearPrepareOtaResponse() { m.prepareOtaResponse = new SELargeFile().prepareOtaResponse; return this; }
            public SELargeFile build() { return m.copy(); }
        }
    }

    public static final class SEPrepareOtaRequest extends ProtoMessage {
        private boolean force;
        public boolean getForce() { return force; }
        private String fileMd5 = "";
        public String getFileMd5() { return fileMd5; }
        private String firmwareVersion = "";
        public String getFirmwareVersion() { return firmwareVersion; }
        public static Builder newBuilder() { return new Builder(new SEPrepareOtaRequest()); }
        public static Builder newBuilder(SEPrepareOtaRequest prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEPrepareOtaRequest getDefaultInstance() { return new SEPrepareOtaRequest(); }
        public static SEPrepareOtaRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEPrepareOtaRequest(), data); }
        public static SEPrepareOtaRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEPrepareOtaRequest m;
            private Builder(SEPrepareOtaRequest m) { this.m = m; }
            public Builder setForce(boolean v) { m.force = v; return this; }
            public boolean getForce() { return m.getForce(); }
            public Builder clearForce() { m.force = new SEPrepareOtaRequest().force; return this; }
            /**
             * Null is accepted and stored here, so a later getter can return null; generated
             * protobuf setters for string fields throw NullPointerException instead. The same
             * applies to setFirmwareVersion.
             */
            public Builder setFileMd5(String v) { m.fileMd5 = v; return this; }
            public String getFileMd5() { return m.getFileMd5(); }
            public Builder clearFileMd5() { m.fileMd5 = new SEPrepareOtaRequest().fileMd5; return this; }
            public Builder setFirmwareVersion(String v) { m.firmwareVersion = v; return this; }
            public String getFirmwareVersion() { return m.getFirmwareVersion(); }
            public Builder clearFirmwareVersion() { m.firmwareVersion = new SEPrepareOtaRequest().firmwareVersion; return this; }
            public SEPrepareOtaRequest build() { return m.copy(); }
        }
    }

    public static final class SEPrepareOtaResponse extends ProtoMessage {
        private WatchFaceProtos.SEPrepareStatus prepareStatus = WatchFaceProtos.SEPrepareStatus.forNumber(0);
        public WatchFaceProtos.SEPrepareStatus getPrepareStatus() { return prepareStatus; }
        public int getPrepareStatusValue() { return prepareStatus.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SEPrepareOtaResponse()); }
        public static Builder newBuilder(SEPrepareOtaResponse prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEPrepareOtaResponse getDefaultInstance() { return new SEPrepareOtaResponse(); }
        public static SEPrepareOtaResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEPrepareOtaResponse(), data); }
        public static SEPrepareOtaResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEPrepareOtaResponse m;
            private Builder(SEPrepareOtaResponse m) { this.m = m; }
            /**
             * A null status is stored without a check in this stub, so getPrepareStatusValue later
             * throws; generated protobuf code rejects null in the setter with
             * NullPointerException.
             */
            public Builder setPrepareStatus(WatchFaceProtos.SEPrepareStatus v) { m.prepareStatus = v; return this; }
            public WatchFaceProtos.SEPrepareStatus getPrepareStatus() { return m.getPrepareStatus(); }
            public Builder clearPrepareStatus() { m.prepareStatus = new SEPrepareOtaResponse().prepareStatus; return this; }
            public SEPrepareOtaResponse build() { return m.copy(); }
        }
    }
}
