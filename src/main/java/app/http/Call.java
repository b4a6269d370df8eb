/*
 * Contract for one HTTP request call: synchronous execute, asynchronous enqueue that reports to a
 * Callback, cancellation, and a timeout. The nested Factory creates calls for a Channel.
 */
package app.http;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import pb.e_2;
import pb.e_2$c;

public interface Call extends Cloneable{
    @NotNull
    Channel request();

    @NotNull
    Response2 execute()throws IOException;

    void enqueue(@NotNull Callback responseCallback);

    void cancel();

    boolean isCanceled();

    @NotNull
    e_2$c timeout();

     interface Factory {
        @NotNull
        e_2 newCall(@NotNull Channel request);
    }

}
