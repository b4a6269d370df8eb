/*
 * Generic over the payload type T that onSuccess receives.
 */
package callbacks;

import app.protocol.BaseError;

/** Result of a command: its parsed data, or the error it ended with. */
public interface DataCallback<T> {
    void onSuccess(T data);

    void onError(BaseError error);
}
