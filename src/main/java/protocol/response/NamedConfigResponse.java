package protocol.response;

import protocol.packet.CommonResponse;

/** Answer to op code 0x16. */
public class NamedConfigResponse extends CommonResponse {
}
