/*
 * Callback that performs one delivery on a given listener of type T.
 */
package app.bluetooth.events;

/**
 * One delivery to one listener, as ListenerDispatcher hands it to every registered listener.
 */
public interface A2dpCallback<T> {

    void invoke(T listener);
}
