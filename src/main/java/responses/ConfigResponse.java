package responses;

import protocol.packet.CommonResponse;

/** Answer to command 31. */
public class ConfigResponse extends CommonResponse {
}
