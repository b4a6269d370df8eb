package m5;

import protocol.packet.BaseError;

/** Result of one device operation: its data, or the error it failed with. */
public interface ResultListener<T> {
    void onSuccess(T result);

    void onFailed(BaseError error);
}
