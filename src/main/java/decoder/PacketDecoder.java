package decoder;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * Decoder of the ring's multi-frame streams (timed measurements, sleep detail). The tree gives
 * neither their start-frame marker nor their frame count, so no frame is decoded: null, as for a
 * frame the parser does not know.
 */
public final class PacketDecoder {
    public static RingData decodeCommon(byte[] data) {
        return null;
    }

    public static RingData decodeExtended(byte[] data) {
        return null;
    }
}
