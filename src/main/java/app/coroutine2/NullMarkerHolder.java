package app.coroutine2;

import marker.Marker;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class NullMarkerHolder {

    /**
     * One static instance shared by every user of this holder.
     */
    @NotNull
    @JvmField
    public static final Marker NULL_MARKER = new Marker("NULL");
}
