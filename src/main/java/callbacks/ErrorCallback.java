/*
 * A single-method interface, so a lambda can implement it.
 */
package callbacks;

import app.protocol.BaseError;

/** Receives the error a command ended with. */
public interface ErrorCallback {
    void handleError(BaseError error);
}
