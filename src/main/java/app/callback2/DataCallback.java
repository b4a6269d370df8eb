/*
 * Receives one Serializable payload per call through its single method.
 */
package app.callback2;

import java.io.Serializable;

public interface DataCallback<T> {

    void onData(final Serializable data);
}
