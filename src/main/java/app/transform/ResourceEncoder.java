package app.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import app.resource.Resource;

/**
 * An encoder for the data contained in a resource.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    /**
     * Returns the {@link EncodeStrategy} which should be used with the given options.
     *
     * @param options The options used to load the data.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
