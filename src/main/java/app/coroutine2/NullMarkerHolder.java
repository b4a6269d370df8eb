/*
 * Holds one shared Symbol labelled NULL, exposed as a plain static field.
 */
package app.coroutine2;

import kotlinx.coroutines.internal.Symbol;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class NullMarkerHolder {

    @NotNull
    @JvmField
    public static final Symbol NULL_MARKER = new Symbol("NULL");
}
