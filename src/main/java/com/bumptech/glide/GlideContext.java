/*
 * Wraps the application context and carries the image loader's shared pieces, which the
 * constructor stores by reference without copying. The registry is the only piece built on demand:
 * the constructor wraps its factory, and getRegistry reads it through that wrapper. Apart from j,
 * which is mutable and guarded by the instance lock, every instance field is final.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

/**
 * 属于Glide框架管理的上下文
 */
public final class GlideContext extends ContextWrapper {
    public final com.bumptech.glide.manager.g_2 c;
    public final pool.ReusePool a;
    public final Map<Class<?>, m_2<?, ?>> f;
    public final List<imagerequest.RequestCallback<Object>> e;
    public final b_2.a_2 d;
    public final com.bumptech.glide.load.engine.e_2 g;
    public final ExperimentsSnapshot h;
    public final int i;
    public final lazy.MemoizedSupplier b;

    /**
     * A single static instance, created when the class loads and shared by every GlideContext.
     */
    @VisibleForTesting
    public static final a_2 k = new a_2<>();

    /**
     * Guard access with this instance's lock. The field stays null until it is assigned.
     */
    @GuardedBy("this")
    @Nullable
    public imagerequest.RequestSettings j;

    /**
     * Every argument except the registry factory is stored as given, so later changes to the
     * passed list or map show through these fields.
     */
    public GlideContext(
            @NonNull Context context,
            @NonNull pool.ReusePool bitmapPool,
            @NonNull i registryFactory,
            @NonNull com.bumptech.glide.manager.g_2 requestManagerRetriever,
            @NonNull c_2 connectivityMonitorFactory,
            @NonNull ArrayMap modelLoaderRegistry,
            @NonNull List defaultRequestListeners,
            @NonNull com.bumptech.glide.load.engine.e_2 engine,
            @NonNull ExperimentsSnapshot defaultTransitionOptions,
            int logLevel) {
        // Holds the application context rather than the one passed in, so a caller's Activity is
        // not retained.
        super(context.getApplicationContext());
        this.a = bitmapPool;
        this.c = requestManagerRetriever;
        this.d = connectivityMonitorFactory;
        this.e = defaultRequestListeners;
        this.f = modelLoaderRegistry;
        this.g = engine;
        this.h = defaultTransitionOptions;
        this.i = logLevel;

        // The registry factory runs on the first getRegistry() call, and later calls return the same
        // Registry.
        b = new lazy.MemoizedSupplier(registryFactory);
    }

    @NonNull
    public final Registry getRegistry() {
        // The supplier's result is cast, so the factory must produce a Registry or this throws
        // ClassCastException.
        return (Registry) b.get();
    }
}
