/*
 * Holds one CompressionHelper, built at interface initialization and shared as a constant.
 */
package app.device2;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

import watchface.sync.CompressionHelper;

public interface Defaults {

    @JvmField
    @NotNull
    CompressionHelper helper = new CompressionHelper();

}
