/*
 * Reply holder; the constructor stores index as given, -1 included.
 */
package app.response;

import protocol.packet.CommonResponse;

/** Index a device answers op code 0xF1 with, -1 when it sent none. */
public class IndexInfo extends CommonResponse {
    public int index;

    public IndexInfo(int index) {
        this.index = index;
    }
}
