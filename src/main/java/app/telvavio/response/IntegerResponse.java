/*
 * Typed result of IntegerCommand, adding one int to CommonResponse; the value reads 0 until set.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Value of the answer to 209. */
public class IntegerResponse extends CommonResponse {
    public int value;
}
