/*
 * Error handler for RxJava subscriptions that casts the received object to Throwable and prints
 * its stack trace.
 */
package com.evnenex.iot.fit.ui.sport;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {


    public ErrorConsumer() {
    }

    @Override
    public final void accept(Object object) throws Exception {
        ((Throwable)object).printStackTrace();
    }
}
