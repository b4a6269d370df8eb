package app.transform;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import app.resource.Resource;

/**
 * A transformation that takes a set of {@link Transformation}s, applies them in order to a
 * given resource and returns the result.
 *
 * @param <T> The type of resource data being transformed.
 */
public final class MultiTransformation<T> implements Transformation<T> {

    public final List<? extends Transformation<T>> transformations;

    /**
     * Applies the given transformations in the order they are provided.
     */
    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... popTransformations) {
        // An empty list is rejected because transform would return its input unchanged and the
        // cache key would gain nothing from this object.
        if (popTransformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        // The list is backed by the caller's array and keeps its order. That order is both the
        // order of application and the order of the cache key.
        transformations = Arrays.asList(popTransformations);
    }

    @NonNull
    @Override
    public Resource transform(
            @NonNull final com.bumptech.glide.GlideContext context,
            @NonNull final Resource resource,
            final int outWidth,
            final int outHeight) {
        Resource current = resource;
        for (Transformation<T> transformation : transformations) {
            // Only intermediate results are recycled. The caller's input is never recycled, nor is
            // a result that the next transformation returned unchanged.
            Resource previous = current;
            current = transformation.transform(context, previous, outWidth, outHeight);

            // Recycle intermediate results that are neither the input nor the new result.
            if (previous != null
                    && !previous.equals(resource)
                    && !previous.equals(current)) {
                previous.recycle();
            }
        }

        return current;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Each transformation writes to the digest in list order, so the same set in another order
        // gives a different key.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    /**
     * Equality and hash follow the list, so order counts here too.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
