/*
 * Swallows any error it receives: the Throwable is cast and then dropped without logging.
 */
package app.request.handler;

public final class ErrorIgnoringConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        final Throwable t = (Throwable)o;
    }
}
