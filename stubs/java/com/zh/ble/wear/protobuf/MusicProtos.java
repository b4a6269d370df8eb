// Stand-in for the watch protocol's generated MusicProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class MusicProtos {
    private MusicProtos() {}

    public static final class SEMusic extends ProtoMessage {
        private MusicProtos.SEPlayerInfo playerInfo;
        public MusicProtos.SEPlayerInfo getPlayerInfo() { return playerInfo != null ? playerInfo : new MusicProtos.SEPlayerInfo(); }
        public boolean hasPlayerInfo() { return playerInfo != null; }
        private MusicProtos.SEPlayerControlCommand playerControlCommand = MusicProtos.SEPlayerControlCommand.forNumber(0);
        public MusicProtos.SEPlayerControlCommand getPlayerControlCommand() { return playerControlCommand; }
        public int getPlayerControlCommandValue() { return playerControlCommand.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SEMusic()); }
        public static Builder newBuilder(SEMusic prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Each call builds a new object, unlike generated protobuf code, which returns one shared
         * default instance.
         */
        public static SEMusic getDefaultInstance() { return new SEMusic(); }
        public static SEMusic parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEMusic(), data); }
        public static SEMusic parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEMusic m;
            private Builder(SEMusic m) { this.m = m; }
            public Builder setPlayerInfo(MusicProtos.SEPlayerInfo.Builder v) { return setPlayerInfo(v.build()); }
            public boolean hasPlayerInfo() { return m.playerInfo != null; }
            public Builder setPlayerInfo(MusicProtos.SEPlayerInfo v) { m.playerInfo = v; return this; }
            public MusicProtos.SEPlayerInfo getPlayerInfo() { return m.getPlayerInfo(); }
            public Builder clearPlayerInfo() { m.playerInfo = new SEMusic().playerInfo; return this; }
            public Builder setPlayerControlCommand(MusicProtos.SEPlayerControlCommand v) { m.playerControlCommand = v; return this; }
            public MusicProtos.SEPlayerControlCommand getPlayerControlCommand() { return m.getPlayerControlCommand(); }
            public Builder clearPlayerControlCommand() { m.playerControlCommand = new SEMusic().playerControlCommand; return this; }
            public SEMusic build() { return m.copy(); }
        }
    }

    public enum SEPlayerControlCommand {
        DEFAULT(0);

        private final int number;

        SEPlayerControlCommand(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * Gives back the constant itself, not the Descriptors.EnumValueDescriptor that generated
         * protobuf enums return.
         */
        public SEPlayerControlCommand getValueDescriptor() { return this; }

        public static SEPlayerControlCommand forNumber(int number) {
            for (SEPlayerControlCommand v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEPlayerInfo extends ProtoMessage {
        private MusicProtos.SEPlayerInfo.SEState state = MusicProtos.SEPlayerInfo.SEState.forNumber(0);
        public MusicProtos.SEPlayerInfo.SEState getState() { return state; }
        public int getStateValue() { return state.getNumber(); }
        private String songTitle = "";
        public String getSongTitle() { return songTitle; }
        private int currentVolume;
        public int getCurrentVolume() { return currentVolume; }
        private int totalVolume;
        public int getTotalVolume() { return totalVolume; }
        public static Builder newBuilder() { return new Builder(new SEPlayerInfo()); }
        public static Builder newBuilder(SEPlayerInfo prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEPlayerInfo getDefaultInstance() { return new SEPlayerInfo(); }
        public static SEPlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEPlayerInfo(), data); }
        public static SEPlayerInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEPlayerInfo m;
            private Builder(SEPlayerInfo m) { this.m = m; }
            /**
             * A null state is stored as given and makes getStateValue throw NullPointerException
             * later; generated protobuf setters throw at once.
             */
            public Builder setState(MusicProtos.SEPlayerInfo.SEState v) { m.state = v; return this; }
            public MusicProtos.SEPlayerInfo.SEState getState() { return m.getState(); }
            public Builder clearState() { m.state = new SEPlayerInfo().state; return this; }
            /**
             * Null is stored and then returned by getSongTitle, while generated protobuf setters
             * throw NullPointerException for a null string.
             */
            public Builder setSongTitle(String v) { m.songTitle = v; return this; }
            public String getSongTitle() { return m.getSongTitle(); }
            public Builder clearSongTitle() { m.songTitle = new SEPlayerInfo().songTitle; return this; }
            public Builder setCurrentVolume(int v) { m.currentVolume = v; return this; }
            public int getCurrentVolume() { return m.getCurrentVolume(); }
            public Builder clearCurrentVolume() { m.currentVolume = new SEPlayerInfo().currentVolume; return this; }
            public Builder setTotalVolume(int v) { m.totalVolume = v; return this; }
            public int getTotalVolume() { return m.getTotalVolume(); }
            public Builder clearTotalVolume() { m.totalVolume = new SEPlayerInfo().totalVolume; return this; }
            public SEPlayerInfo build() { return m.copy(); }
        }
        public enum SEState {
            NONE(0), NO_PERMISSION(1), PLAYING(2), PAUSE(3), STOP(4);

            private final int number;

            SEState(int number) { this.number = number; }

            public int getNumber() { return number; }

            public SEState getValueDescriptor() { return this; }

            public static SEState forNumber(int number) {
                for (SEState v : values()) if (v.number == number) return v;
                return null;
            }
        }

    }
}
