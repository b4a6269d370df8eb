/*
 * Receives the result of an enqueued Call: either an IOException or the Response2.
 */
package app.http;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Callback {

    void onFailure(@NotNull Call call, @NotNull IOException e);

    void onResponse(@NotNull Call call, @NotNull Response2 response) throws IOException;}
