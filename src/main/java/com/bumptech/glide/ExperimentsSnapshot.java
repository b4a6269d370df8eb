/*
 * Freezes a builder's experiment values, keyed by class, into a read-only map.
 */
package com.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExperimentsSnapshot {
    public final Map<Class<?>, Object> experiments;

    public ExperimentsSnapshot(Builder builder) {
        // A read-only copy, so later changes to the builder do not show here.
        experiments = Collections.unmodifiableMap(new HashMap<>(builder.experiments));
    }

    public static final class Builder {
        /**
         * Raw HashMap, so any key and value types go in; the snapshot copies it into a class-keyed
         * map.
         */
        public final HashMap experiments = new HashMap<>();

    }
}
