/*
 * RxJava error consumer that prints the Throwable's stack trace; any other type fails the cast.
 */
package app.ui.dial;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
