/*
 * Process-wide singleton. All fields are public, so the code that runs the upload sets and reads
 * them directly.
 */
package protocol;

import android.os.Handler;

/**
 * The one large-file upload in progress: the framed bytes and how they split into pieces and
 * packets. packetSize is the data size of a piece's first packet; the packets after it carry 4
 * bytes more.
 */
public final class UploadPacketState {
    private static final UploadPacketState INSTANCE = new UploadPacketState();

    public Handler timeoutHandler;
    public boolean uploading;
    public byte[] data;
    public int dataLength;
    public int pieceCount;
    public int packetsPerPiece;
    /**
     * For example, a packetSize of 20 means 20 data bytes in a piece's first packet and 24 in each
     * packet after it.
     */
    public int packetSize;
    public int pieceSize;
    public int lastPiecePackets;

    public static UploadPacketState getInstance() {
        return INSTANCE;
    }
}
