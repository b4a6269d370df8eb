/*
 * Typed result of FirmwareUpdateBlockCommand, adding only the payload array to CommonResponse.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Bytes of the answer to 0xE5, never null. */
public class FirmwareUpdateBlockResponse extends CommonResponse {
    public byte[] payload;
}
