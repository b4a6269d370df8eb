/*
 * Builds one framed byte packet for a bulk transfer and works out how it splits into frames of
 * MTU-sized blocks. buildPacket overwrites every public field of the single shared instance, and
 * callers read those fields afterwards. It reads BleProtocol2.mtuSize, so that value must be set
 * before the call.
 */
package com.melrenia.zhbraceletsdk.service;

public class TransferPacket {
    public byte[] packet;
    public int packetLength = 0;
    public int frameCount = 0;
    public int blockCount = 0;
    public int lastFrameCount = 0;
    public int firstPayloadSize = 0;
    public int frameSize = 0;
    private static TransferPacket instance;

    private TransferPacket() {
    }

    public static TransferPacket getInstance() {
        if (instance == null) {
            instance = new TransferPacket();
        }
        return instance;
    }

    public void buildPacket(String type, byte[] bytes) {
        // The first block of a frame leaves 6 bytes of the MTU unused for payload, and later
        // blocks leave 2. mtuSize must be between 1 and 4000 so that blockCount is at least 1.
        firstPayloadSize = BleProtocol2.mtuSize - 4 - 2;

        // Header: type byte, reserved bytes, then the little-endian payload length
        final int headlength = 22;
        final byte[] b_data = new byte[headlength];

        b_data[0] = 0;
        // Type codes are watch 0x10, lto 0x01, and 0x20 for any other value, null included.
        // Matching ignores case.
        if ("watch".equalsIgnoreCase(type)) {
            b_data[1] = 0x10;
        } else if ("lto".equalsIgnoreCase(type)) {
            b_data[1] = 0x01;
        } else {
            b_data[1] = 0x20;
        }

        for (int i = 2; i < 18; i++) {
            b_data[i] = 0;
        }

        // For example, a 1000-byte payload (0x3E8) is written as E8 03 00 00.
        b_data[18] = (byte) (bytes.length & 0xFF);
        b_data[19] = (byte) ((bytes.length >> 8) & 0xFF);
        b_data[20] = (byte) ((bytes.length >> 16) & 0xFF);
        b_data[21] = (byte) ((bytes.length >> 24) & 0xFF);

        byte[] tempPacket = new byte[b_data.length + bytes.length];

        System.arraycopy(b_data, 0, tempPacket, 0, b_data.length);
        System.arraycopy(bytes, 0, tempPacket, b_data.length, bytes.length);

        // The checksum covers the header plus the payload and is appended after them.
        byte[] tempA = MusicRetryHandler.computeChecksum(tempPacket);

        packet = new byte[b_data.length + bytes.length + tempA.length];
        packetLength = b_data.length + bytes.length + tempA.length;
        System.arraycopy(b_data, 0, packet, 0, b_data.length);
        System.arraycopy(bytes, 0, packet, b_data.length, bytes.length);
        System.arraycopy(tempA, 0, packet, b_data.length + bytes.length, tempA.length);

        // Worked example with mtuSize 200 and packetLength 10000: blockCount is 20 and frameSize
        // is 194 + 19*198 = 3956. frameCount is 10000/3956 = 2, plus 1 for the remainder, giving
        // 3.
        blockCount = 4000 / BleProtocol2.mtuSize;
        frameSize = firstPayloadSize + (blockCount - 1) * (BleProtocol2.mtuSize - 2);
        int remain_fc = packetLength % frameSize == 0 ? 0 : 1;
        frameCount = packetLength / frameSize + remain_fc;
        // In the same example, the last frame holds 10000 - 2*3956 = 2088 bytes. So lastFrameCount
        // = (2088-194)/198 + 1 = 10, plus 1 for the remainder of 112, giving 11 blocks.
        int lastFrameSize = packet.length - (frameCount - 1) * frameSize;
        if (lastFrameSize <= firstPayloadSize) {
            lastFrameCount = 1;
        } else {
            lastFrameCount = (lastFrameSize - firstPayloadSize) / (BleProtocol2.mtuSize - 2) + 1;
            remain_fc = (lastFrameSize - firstPayloadSize) % (BleProtocol2.mtuSize - 2) == 0 ? 0 : 1;
            lastFrameCount += remain_fc;
        }
    }
}
