package app.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import app.resource.Resource;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the input data.
 * @param <Z> The type of the decoded resource.
 */
public interface Decoder<T, Z> {

    /**
     * Returns {@code true} if this decoder can decode the given source.
     *
     * @param source  The data to decode.
     * @param options Decoder options.
     */
    boolean canHandle(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Returns a decoded resource.
     *
     * @param source  The data to decode.
     * @param width   The requested width.
     * @param height  The requested height.
     * @param options Decoder options.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
