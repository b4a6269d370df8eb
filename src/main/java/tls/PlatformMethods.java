/*
 * Holds up to three reflected Method handles, any of which may be null; all three are set together
 * in the constructor and read through public final fields.
 */
package tls;

import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

/**
 * 平台相关的反射方法
 */
public final class PlatformMethods {

    @Nullable
    public final Method primaryMethod;
    @Nullable
    public final Method secondaryMethod;
    @Nullable
    public final Method tertiaryMethod;

    public PlatformMethods(@Nullable Method primaryMethod, @Nullable Method secondaryMethod,
            @Nullable Method tertiaryMethod) {
        this.primaryMethod = primaryMethod;
        this.secondaryMethod = secondaryMethod;
        this.tertiaryMethod = tertiaryMethod;
    }

}
