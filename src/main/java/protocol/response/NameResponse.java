/*
 * Response holder whose name is set at construction.
 */
package protocol.response;

import protocol.packet.CommonResponse;

/** Name a device answers op code 0xD4 with. */
public class NameResponse extends CommonResponse {
    public String name;

    public NameResponse(String name) {
        this.name = name;
    }
}
