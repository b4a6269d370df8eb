/*
 * Holds option values keyed by Option and feeds them into a disk cache digest. updateDiskCacheKey
 * walks the map by index. For each option it encodes the key once with Key.CHARSET, caches the
 * result in the option's volatile keyBytes, then lets that option's updater add key and value.
 * Equality and hash come from the map, and Option compares by key only.
 */
package app.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap();

    public Options() {
    }

    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); ++i) {
            Option<?> option = this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Updater updater = option.updater;
            // Key bytes are computed lazily and cached on the option.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }

            byte[] keyBytes = option.keyBytes;
            updater.update(keyBytes, value, messageDigest);
        }

    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // A key absent from the map falls back to the option's own value, which may be null.
        return this.values.containsKey(option) ? (T)this.values.get(option) : option.value;
    }

    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options)o;
            return values.equals(other.values);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.values.hashCode();
    }

    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
