/*
 * T is the payload type, so getData returns it typed and callers need no cast.
 */
package com.evnenex.iot.fit.beniobase;

/**
 * The server's reply envelope as the old pages read it: code (0 ok), message and the payload. The
 * replies themselves are DataResult, which implements it.
 */
public interface BaseEntry<T> {
    int getCode();

    String getMessage();

    T getData();
}
