// Stand-in for KunMinX's FixedLengthList (the MVI-Dispatcher library is not served here): the
// callback type the app's shared callback implements.
package com.kunminx.architecture.domain.queue;

import java.util.LinkedList;

/**
 * This list has no length limit, so nothing is ever dropped and onRemoveFirst is never called,
 * unlike the library's fixed-length list.
 */
public class FixedLengthList<T> extends LinkedList<T> {
    public interface QueueCallback<T> {
        void onRemoveFirst(T t);
    }
}
