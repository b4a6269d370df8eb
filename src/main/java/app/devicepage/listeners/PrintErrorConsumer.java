/*
 * RxJava error consumer that prints the received Throwable's stack trace.
 */
package app.devicepage.listeners;

public final class PrintErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}
