package com.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExperimentsSnapshot {
    public final Map<Class<?>, Object> a;

    public ExperimentsSnapshot(Builder builder) {
        // A read-only copy, so later changes to the builder do not show here.
        a = Collections.unmodifiableMap(new HashMap<>(builder.a));
    }

    public static final class Builder {
        public final HashMap a = new HashMap<>();

    }
}
