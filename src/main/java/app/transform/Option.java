package app.transform;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * A single key/value pair that can be used to configure other objects.
 *
 * @param <T> The type of the value.
 */
public final class Option<T> {

    /**
     * Updater that leaves the digest untouched, so an option built with it never changes the cache
     * key.
     */
    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final T value;
    public final String key;
    public final Updater<T> updater;
    /**
     * Filled lazily by Options.updateDiskCacheKey. Being volatile, a reader sees either null or a
     * complete array.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static Option of(@NonNull Object val, @NonNull String key) {
        // Takes the value first and the key second, the reverse of the constructor.
        return new Option<>(key, val, EMPTY_UPDATER);
    }

    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // TextUtils.isEmpty treats null and "" alike, so both are refused.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key counts. Options that share a key but differ in default or updater are
            // equal and replace each other as map keys.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

    /**
     * An interface for updating a digest with the key bytes and the value of an option.
     *
     * @param <T> The type of the value that will be updated.
     */
    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
