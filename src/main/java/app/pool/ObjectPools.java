/*
 * Wraps an androidx synchronized pool so that acquire falls back to a factory when the pool is
 * empty, and release runs a resetter before handing the object back. Objects that implement
 * Poolable carry a release guard. Acquire clears its flag and release sets it, so callers can
 * detect use of an object after it was released.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class ObjectPools {

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.SynchronizedPool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            // Null means the pool is empty, so a new instance is created; it is logged only when
            // verbose logging is enabled for the FactoryPools tag.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getGuard().released = false;
            }
            return result;
        }

        @Override
        public final boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getGuard().released = true;
            }
            // The reset runs before the instance re-enters the pool. If the pool is already at its
            // maximum size, pool.release returns false and the instance is dropped.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public interface Poolable {
        @NonNull
        Releasable.ReleaseGuard getGuard();
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    public interface Factory<T> {
        T create();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> FactoryPool<T> create(int maxPoolSize, @NonNull Factory<T> factory) {
        // The no-op resetter ignores its argument, so it serves any element type.
        return new FactoryPool<T>(new Pools.SynchronizedPool<T>(maxPoolSize), factory,
                (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(@NonNull Object object) {
        }
    };
}
