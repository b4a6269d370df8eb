/*
 * Chooses DefaultDelay once, during class initialization, from the kotlinx.coroutines.main.delay
 * system property and the loaded main dispatcher.
 */
package app.coroutine;

import coroutinecore.MainDispatcherLoader;
import coroutinecore.SystemProps;
import scheduling.DefaultScheduler;

import org.jetbrains.annotations.NotNull;

public final class Delays {
    @NotNull
    public static final ExceptionHandlerContract DefaultDelay;

    static {
        String str;
        int processors = SystemProps.AVAILABLE_PROCESSORS;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
            str = null;
        }
        ExceptionHandlerContract exceptionHandlerContract = null;
        // A missing property, one the security manager refuses to read, or any value other than
        // "true" (case-insensitive) selects kotlinx.coroutines.c_2.g.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            DefaultDelay = kotlinx.coroutines.c_2.g;
        } else {
            DefaultScheduler defaultDispatcher = DispatcherRegistry.DEFAULT;
            MainDispatcherBase mainDispatcherBase = MainDispatcherLoader.dispatcher;
            MainDispatcherBase immediate;
            try {
                immediate = mainDispatcherBase.getImmediate();
            } catch (UnsupportedOperationException unused) {
                immediate = null;
            }
            // With the property on, the main dispatcher is used only if it also implements
            // ExceptionHandlerContract; otherwise the same default as above applies.
            if (mainDispatcherBase instanceof ExceptionHandlerContract) {
                exceptionHandlerContract = (ExceptionHandlerContract) mainDispatcherBase;
            }
            DefaultDelay = exceptionHandlerContract != null ? exceptionHandlerContract : kotlinx.coroutines.c_2.g;
        }
    }
}
