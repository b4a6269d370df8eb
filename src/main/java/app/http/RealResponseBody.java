/*
 * ResponseBody that returns exactly the values given to its constructor: the content type, the
 * content length and the source to read the body from.
 */
package app.http;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yb.g_2;

public final class RealResponseBody extends ResponseBody {

    public final g_2 bodySource;
    public final MediaType contentType;
    public final long length;

    /**
     * No checks are made, so a null content type or any length value is kept as given.
     */
    public RealResponseBody(MediaType contentType, long contentLength, g_2 source){
        this.contentType=contentType;
        length =contentLength;
        bodySource =source;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return contentType;
    }

    @NotNull
    @Override
    public g_2 source() {
        return bodySource;
    }
}
