/*
 * Contract for a step that turns a request into a Response2. The Chain exposes the current
 * request, passes a request onward with proceed, and may report a connection.
 */
package app.http;

import java.io.IOException;

import okhttp3.internal.connection.a_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Interceptor {

    @NotNull
    Response2 intercept(@NotNull Chain chain) throws IOException ;

    interface Chain{
        @NotNull
        Channel request();
        @NotNull
        Response2 proceed(@NotNull Channel request) throws IOException;
        @Nullable
        a_2 connection();
    }
}
