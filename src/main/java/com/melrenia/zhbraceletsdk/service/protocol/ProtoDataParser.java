/*
 * Decodes raw bytes into a ProtoPacket and turns it into text. Packets of type OTHER go to
 * OtaPacketBuilder.format, and every other type yields an empty string.
 */
package com.melrenia.zhbraceletsdk.service.protocol;

import proto.wear.data.model.PacketProtos;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;

public class ProtoDataParser {
    private static final String TAG = "a";

    private static ProtoDataParser instance;

    public static ProtoDataParser getInstance() {
        if (instance == null) {
            instance = new ProtoDataParser();
        }
        return instance;
    }

    /**
     * Malformed bytes print a stack trace and also return "", so an empty result cannot tell a
     * parse failure apart from an unhandled type.
     */
    public String parseBytes(byte[] protoData) {
        String protoProtoData = "";
        try {
            PacketProtos.ProtoPacket parsed = PacketProtos.ProtoPacket.PARSER.parseFrom(protoData);
            protoProtoData = parseProtoPacket(parsed);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return protoProtoData;
    }

    private String parseProtoPacket(PacketProtos.ProtoPacket data) {
        // These logs go straight to Log.i and are not gated by LogUtils2.debugEnabled.
        Log.i(TAG, "AnalysisProtoData Type = " + data.getType());
        Log.i(TAG, "AnalysisProtoData id = " + data.id);
        switch (data.getType()) {
            case OTHER:
                return OtaPacketBuilder.format(data);
            default:
                return "";
        }
    }
}
