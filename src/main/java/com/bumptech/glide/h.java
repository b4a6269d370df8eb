package com.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class h {
    public final Map<Class<?>, Object> a;

    public h(a_2 builder) {
        // A read-only copy, so later changes to the builder do not show here.
        a = Collections.unmodifiableMap(new HashMap<>(builder.a));
    }

    public static final class a_2 {
        public final HashMap a = new HashMap<>();

    }
}
