/*
 * Contract for storing cookies from responses and supplying them to requests by URL, with a shared
 * NoCookies instance as the default.
 */
package app.http;

import java.util.List;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public interface CookieJar {

    @JvmField
    @NotNull
    NoCookies NO_COOKIES = new NoCookies();

    void saveFromResponse(@NotNull HttpUrl url, @NotNull List<Cookie> cookies);

   @NotNull
    List<Cookie> loadForRequest(@NotNull HttpUrl url);
}
