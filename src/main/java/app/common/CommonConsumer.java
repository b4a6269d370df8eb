/*
 * Rx error handler whose accept only prints the stack trace; it never rethrows or reports any
 * further.
 */
package app.common;

import io.reactivex.functions.Consumer;

/**
 * The error consumer of a watch command: prints the error.
 */
public final class CommonConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
