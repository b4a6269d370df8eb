/*
 * Base for main-thread dispatchers. Subclasses supply an immediate variant, and toString names an
 * instance by comparing it with the dispatcher that MainDispatcherLoader loaded.
 */
package app.coroutine;

import coroutinecore.MainDispatcherLoader;
import coroutinecore.ParallelismChecks;
import kotlinx.coroutines.CoroutineDispatcher;
import scheduling.DefaultScheduler;

import org.jetbrains.annotations.NotNull;

public abstract class MainDispatcherBase extends CoroutineDispatcher {
    @NotNull
    public abstract MainDispatcherBase getImmediate();

    /**
     * The count is only validated by ParallelismChecks; the same dispatcher is returned, so no
     * extra limit is applied.
     */
    @NotNull
    @Override
    public CoroutineDispatcher limitedParallelism(int i) {
        ParallelismChecks.check(i);
        return this;
    }

    @NotNull
    @Override
    public String toString() {
        String str;
        DefaultScheduler defaultDispatcher = DispatcherRegistry.DEFAULT;
        MainDispatcherBase mainDispatcherBase = MainDispatcherLoader.dispatcher;
        if (this == mainDispatcherBase) {
            str = "Dispatchers.Main";
        } else {
            // A main dispatcher without an immediate variant throws UnsupportedOperationException,
            // which is treated as no match so the fallback name is used.
            MainDispatcherBase immediate;
            try {
                immediate = mainDispatcherBase.getImmediate();
            } catch (UnsupportedOperationException unused) {
                immediate = null;
            }
            if (this == immediate) {
                str = "Dispatchers.Main.immediate";
            } else {
                str = null;
            }
        }
        return str == null ? getClass().getSimpleName() + '@' + CoroutineDebug.hexAddress(this) : str;
    }
}
