// Stand-in for the watch protocol's generated WatchFaceProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

/**
 * Builds the watch-face messages and enums; each Builder edits a private instance and build()
 * hands out a copy, so later builder calls leave built messages unchanged. In this stub, setters
 * store null where generated protobuf setters throw NullPointerException. getValueDescriptor
 * returns the enum constant itself, not an EnumValueDescriptor. The enums also lack the
 * UNRECOGNIZED constant that proto3 enums carry.
 */
@SuppressWarnings("unused")
public final class WatchFaceProtos {
    private WatchFaceProtos() {}

    public static final class SEInstallResult extends ProtoMessage {
        private String id = "";
        public String getId() { return id; }
        private SportingProtos.SESportResponse.SECode code = SportingProtos.SESportResponse.SECode.forNumber(0);
        public SportingProtos.SESportResponse.SECode getCode() { return code; }
        public int getCodeValue() { return code.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SEInstallResult()); }
        public static Builder newBuilder(SEInstallResult prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEInstallResult getDefaultInstance() { return new SEInstallResult(); }
        public static SEInstallResult parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEInstallResult(), data); }
        public static SEInstallResult parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEInstallResult m;
            private Builder(SEInstallResult m) { this.m = m; }
            /**
             * Takes null as given, so getId() can later return null; a generated protobuf setter
             * throws NullPointerException at this call instead.
             */
            public Builder setId(String v) { m.id = v; return this; }
            public String getId() { return m.getId(); }
            public Builder clearId() { m.id = new SEInstallResult().id; return this; }
            /**
             * After setCode(null), getCodeValue() throws NullPointerException in this stub, while
             * a generated message never holds a null enum and always returns an int.
             */
            public Builder setCode(SportingProtos.SESportResponse.SECode v) { m.code = v; return this; }
            public SportingProtos.SESportResponse.SECode getCode() { return m.getCode(); }
            public Builder clearCode() { m.code = new SEInstallResult().code; return this; }
            public SEInstallResult build() { return m.copy(); }
        }
        public enum SECode {
            VERIFY_FAILED(0), INSTALL_FAILED(1), INSTALL_SUCCESS(2);

            private final int number;

            SECode(int number) { this.number = number; }

            public int getNumber() { return number; }

            /**
             * Returns the constant itself; a generated protobuf enum returns its
             * EnumValueDescriptor here.
             */
            public SECode getValueDescriptor() { return this; }

            /**
             * As in protobuf, a number with no constant gives null. Unlike a proto3 enum, there is
             * no UNRECOGNIZED value for a getter to fall back on.
             */
            public static SECode forNumber(int number) {
                for (SECode v : values()) if (v.number == number) return v;
                return null;
            }
        }

    }

    /** The watch's readiness for a file, by the names the upload listeners compare. */
    public enum SEPrepareStatus {
        READY(0), BUSY(1), DOWNGRADE(2), DUPLICATED(3), LOW_STORAGE(4), LOW_BATTERY(5);

        private final int number;

        SEPrepareStatus(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SEPrepareStatus getValueDescriptor() { return this; }

        /**
         * A number outside 0 to 5 gives null; a proto3 getter would report UNRECOGNIZED rather
         * than null for such a value.
         */
        public static SEPrepareStatus forNumber(int number) {
            for (SEPrepareStatus v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEWatchFace extends ProtoMessage {
        private WatchFaceProtos.SEWatchFaceItem.SEList watchFaceList;
        /**
         * Builds a fresh empty SEList on each call when unset, where protobuf returns one shared
         * default instance, so identity comparisons differ.
         */
        public WatchFaceProtos.SEWatchFaceItem.SEList getWatchFaceList() { return watchFaceList != null ? watchFaceList : new WatchFaceProtos.SEWatchFaceItem.SEList(); }
        public boolean hasWatchFaceList() { return watchFaceList != null; }
        private String id = "";
        public String getId() { return id; }
        private WatchFaceProtos.SEWatchFacePrepareInfo watchFacePrepareInfo;
        public WatchFaceProtos.SEWatchFacePrepareInfo getWatchFacePrepareInfo() { return watchFacePrepareInfo != null ? watchFacePrepareInfo : new WatchFaceProtos.SEWatchFacePrepareInfo(); }
        public boolean hasWatchFacePrepareInfo() { return watchFacePrepareInfo != null; }
        private WatchFaceProtos.SEWatchFaceResultInfo watchFaceResultInfo;
        public WatchFaceProtos.SEWatchFaceResultInfo getWatchFaceResultInfo() { return watchFaceResultInfo != null ? watchFaceResultInfo : new WatchFaceProtos.SEWatchFaceResultInfo(); }
        public boolean hasWatchFaceResultInfo() { return watchFaceResultInfo != null; }
        private WatchFaceProtos.SEInstallResult installResult;
        public WatchFaceProtos.SEInstallResult getInstallResult() { return installResult != null ? installResult : new WatchFaceProtos.SEInstallResult(); }
        public boolean hasInstallResult() { return installResult != null; }
        public static Builder newBuilder() { return new Builder(new SEWatchFace()); }
        public static Builder newBuilder(SEWatchFace prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWatchFace getDefaultInstance() { return new SEWatchFace(); }
        public static SEWatchFace parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWatchFace(), data); }
        public static SEWatchFace parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWatchFace m;
            private Builder(SEWatchFace m) { this.m = m; }
            public Builder setWatchFaceList(WatchFaceProtos.SEWatchFaceItem.SEList.Builder v) { return setWatchFaceList(v.build()); }
            public boolean hasWatchFaceList() { return m.watchFaceList != null; }
            public Builder setWatchFaceList(WatchFaceProtos.SEWatchFaceItem.SEList v) { m.watchFaceList = v; return this; }
            public WatchFaceProtos.SEWatchFaceItem.SEList getWatchFaceList() { return m.getWatchFaceList(); }
            public Builder clearWatchFaceList() { m.watchFaceList = new SEWatchFace().watchFaceList; return this; }
            public Builder setId(String v) { m.id = v; return this; }
            public String getId() { return m.getId(); }
            public Builder clearId() { m.id = new SEWatchFace().id; return this; }
            public Builder setWatchFacePrepareInfo(WatchFaceProtos.SEWatchFacePrepareInfo.Builder v) { return setWatchFacePrepareInfo(v.build()); }
            public boolean hasWatchFacePrepareInfo() { return m.watchFacePrepareInfo != null; }
            public Builder setWatchFacePrepareInfo(WatchFaceProtos.SEWatchFacePrepareInfo v) { m.watchFacePrepareInfo = v; return this; }
            public WatchFaceProtos.SEWatchFacePrepareInfo getWatchFacePrepareInfo() { return m.getWatchFacePrepareInfo(); }
            public Builder clearWatchFacePrepareInfo() { m.watchFacePrepareInfo = new SEWatchFace().watchFacePrepareInfo; return this; }
            public Builder setWatchFaceResultInfo(WatchFaceProtos.SEWatchFaceResultInfo.Builder v) { return setWatchFaceResultInfo(v.build()); }
            public boolean hasWatchFaceResultInfo() { return m.watchFaceResultInfo != null; }
            public Builder setWatchFaceResultInfo(WatchFaceProtos.SEWatchFaceResultInfo v) { m.watchFaceResultInfo = v; return this; }
            public WatchFaceProtos.SEWatchFaceResultInfo getWatchFaceResultInfo() { return m.getWatchFaceResultInfo(); }
            public Builder clearWatchFaceResultInfo() { m.watchFaceResultInfo = new SEWatchFace().watchFaceResultInfo; return this; }
            public Builder setInstallResult(WatchFaceProtos.SEInstallResult.Builder v) { return setInstallResult(v.build()); }
            public boolean hasInstallResult() { return m.installResult != null; }
            public Builder setInstallResult(WatchFaceProtos.SEInstallResult v) { m.installResult = v; return this; }
            public WatchFaceProtos.SEInstallResult getInstallResult() { return m.getInstallResult(); }
            public Builder clearInstallResult() { m.installResult = new SEWatchFace().installResult; return this; }
            public SEWatchFace build() { return m.copy(); }
        }
    }

    public static final class SEWatchFaceItem extends ProtoMessage {
        private String id = "";
        public String getId() { return id; }
        private boolean isCurrent;
        public boolean getIsCurrent() { return isCurrent; }
        private boolean isRemove;
        public boolean getIsRemove() { return isRemove; }
        public static Builder newBuilder() { return new Builder(new SEWatchFaceItem()); }
        public static Builder newBuilder(SEWatchFaceItem prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWatchFaceItem getDefaultInstance() { return new SEWatchFaceItem(); }
        public static SEWatchFaceItem parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWatchFaceItem(), data); }
        public static SEWatchFaceItem parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWatchFaceItem m;
            private Builder(SEWatchFaceItem m) { this.m = m; }
            public Builder setId(String v) { m.id = v; return this; }
            public String getId() { return m.getId(); }
            public Builder clearId() { m.id = new SEWatchFaceItem().id; return this; }
            public Builder setIsCurrent(boolean v) { m.isCurrent = v; return this; }
            public boolean getIsCurrent() { return m.getIsCurrent(); }
            public Builder clearIsCurrent() { m.isCurrent = new SEWatchFaceItem().isCurrent; return this; }
            public Builder setIsRemove(boolean v) { m.isRemove = v; return this; }
            public boolean getIsRemove() { return m.getIsRemove(); }
            public Builder clearIsRemove() { m.isRemove = new SEWatchFaceItem().isRemove; return this; }
            public SEWatchFaceItem build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<WatchFaceProtos.SEWatchFaceItem> list = new ArrayList<>();
            /**
             * Hands back the live backing list, so adding or removing through it changes the
             * message; a generated protobuf message returns an unmodifiable list.
             */
            public java.util.List<WatchFaceProtos.SEWatchFaceItem> getListList() { return list; }
            public WatchFaceProtos.SEWatchFaceItem getList(int i) { return list.get(i); }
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
                public Builder addList(WatchFaceProtos.SEWatchFaceItem v) { m.list.add(v); return this; }
                /**
                 * Adds null elements without complaint, where protobuf's addAll throws
                 * NullPointerException on a null element.
                 */
                public Builder addAllList(Iterable<? extends WatchFaceProtos.SEWatchFaceItem> v) { for (WatchFaceProtos.SEWatchFaceItem e : v) m.list.add(e); return this; }
                public Builder setList(int i, WatchFaceProtos.SEWatchFaceItem v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                /**
                 * Also the live list, whereas a generated Builder returns an unmodifiable view.
                 */
                public java.util.List<WatchFaceProtos.SEWatchFaceItem> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(WatchFaceProtos.SEWatchFaceItem.Builder v) { return addList(v.build()); }
                public SEList build() { return m.copy(); }
            }
        }

    }

    public static final class SEWatchFacePrepareInfo extends ProtoMessage {
        private String id = "";
        public String getId() { return id; }
        private int targetFileSize;
        public int getTargetFileSize() { return targetFileSize; }
        private int transferFileSize;
        public int getTransferFileSize() { return transferFileSize; }
        private boolean isReplaceable;
        public boolean getIsReplaceable() { return isReplaceable; }
        public static Builder newBuilder() { return new Builder(new SEWatchFacePrepareInfo()); }
        public static Builder newBuilder(SEWatchFacePrepareInfo prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWatchFacePrepareInfo getDefaultInstance() { return new SEWatchFacePrepareInfo(); }
        public static SEWatchFacePrepareInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWatchFacePrepareInfo(), data); }
        public static SEWatchFacePrepareInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWatchFacePrepareInfo m;
            private Builder(SEWatchFacePrepareInfo m) { this.m = m; }
            public Builder setId(String v) { m.id = v; return this; }
            public String getId() { return m.getId(); }
            public Builder clearId() { m.id = new SEWatchFacePrepareInfo().id; return this; }
            public Builder setTargetFileSize(int v) { m.targetFileSize = v; return this; }
            public int getTargetFileSize() { return m.getTargetFileSize(); }
            public Builder clearTargetFileSize() { m.targetFileSize = new SEWatchFacePrepareInfo().targetFileSize; return this; }
            public Builder setTransferFileSize(int v) { m.transferFileSize = v; return this; }
            public int getTransferFileSize() { return m.getTransferFileSize(); }
            public Builder clearTransferFileSize() { m.transferFileSize = new SEWatchFacePrepareInfo().transferFileSize; return this; }
            public Builder setIsReplaceable(boolean v) { m.isReplaceable = v; return this; }
            public boolean getIsReplaceable() { return m.getIsReplaceable(); }
            public Builder clearIsReplaceable() { m.isReplaceable = new SEWatchFacePrepareInfo().isReplaceable; return this; }
            public SEWatchFacePrepareInfo build() { return m.copy(); }
        }
    }

    public static final class SEWatchFaceResultInfo extends ProtoMessage {
        private WatchFaceProtos.SEPrepareStatus prepareStatus = WatchFaceProtos.SEPrepareStatus.forNumber(0);
        public WatchFaceProtos.SEPrepareStatus getPrepareStatus() { return prepareStatus; }
        public int getPrepareStatusValue() { return prepareStatus.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SEWatchFaceResultInfo()); }
        public static Builder newBuilder(SEWatchFaceResultInfo prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWatchFaceResultInfo getDefaultInstance() { return new SEWatchFaceResultInfo(); }
        public static SEWatchFaceResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWatchFaceResultInfo(), data); }
        public static SEWatchFaceResultInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWatchFaceResultInfo m;
            private Builder(SEWatchFaceResultInfo m) { this.m = m; }
            /**
             * Accepts null, after which getPrepareStatusValue() throws NullPointerException;
             * protobuf rejects the null at this setter.
             */
            public Builder setPrepareStatus(WatchFaceProtos.SEPrepareStatus v) { m.prepareStatus = v; return this; }
            public WatchFaceProtos.SEPrepareStatus getPrepareStatus() { return m.getPrepareStatus(); }
            public Builder clearPrepareStatus() { m.prepareStatus = new SEWatchFaceResultInfo().prepareStatus; return this; }
            public SEWatchFaceResultInfo build() { return m.copy(); }
        }
    }
}
