package protocol.response;

import protocol.packet.CommonResponse;

/** Answer to op code 0x17. */
public class ValueConfigResponse extends CommonResponse {
}
