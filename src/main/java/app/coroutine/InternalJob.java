/*
 * Job variant that also reports the CancellationException describing why it was cancelled; the
 * ERROR-level deprecation stops Kotlin callers from using it.
 */
package app.coroutine;

import java.util.concurrent.CancellationException;

import kotlin.DeprecationLevel;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
public interface InternalJob extends kotlinx.coroutines.Job {
    @NotNull
    CancellationException getCancellationException();
}
