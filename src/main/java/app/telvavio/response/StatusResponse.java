/*
 * Typed result of NotifyCommunicationWayCommand; it is built without arguments, so status reads 0
 * until set.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Status of the answer to 11. */
public class StatusResponse extends CommonResponse {
    public int status;
}
