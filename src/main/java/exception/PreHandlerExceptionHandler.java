/*
 * Coroutine exception handler that, on Android below API 28 only, forwards an uncaught coroutine
 * exception to the platform's uncaught-exception pre-handler. The static
 * Thread.getUncaughtExceptionPreHandler method is found by reflection on first use, and the
 * result, a Method or null, is cached in _preHandler, where this object itself marks the
 * not-yet-looked-up state. On API 28 and later p does nothing.
 */
package exception;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutine.s_2;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements s_2 {
    /**
     * volatile so a lookup stored by one thread is seen by others; threads that race may each look
     * up, but they store the same outcome.
     */
    @Nullable
    private volatile Object _preHandler;
    
    public PreHandlerExceptionHandler() {
        super(s_2.a_2.a);
        this._preHandler = this;
    }
    
    @Override
    public void p(
            @NotNull
            final CoroutineContext coroutineContext,
            @NotNull
            final Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        int n;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            n = 1;
        } else {
            n = 0;
        }
        if (n != 0) {
            final Object obj = this._preHandler;
            Method preHandlerMethod;
            // _preHandler still being this means the reflective lookup has not run yet
            if (obj != this) {
                preHandlerMethod = (Method) obj;
            } else {
                try {
                    final Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    int n2;
                    // Only a public static method is kept, because it is invoked with a null
                    // receiver.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        n2 = 1;
                    } else {
                        n2 = 0;
                    }
                    Method method;
                    if (n2 != 0) {
                        method = declaredMethod;
                    } else {
                        method = null;
                    }
                    preHandlerMethod = method;
                } catch (Throwable t) {
                    // A failed lookup is cached as null, so reflection is not retried and the
                    // exception is dropped.
                    preHandlerMethod = null;
                }
                this._preHandler = preHandlerMethod;
            }
            Object invoke;
            if (preHandlerMethod != null) {
                invoke = preHandlerMethod.invoke(null, new Object[0]);
            } else {
                invoke = null;
            }
            Thread.UncaughtExceptionHandler handler;
            // The returned object is used only if it is an UncaughtExceptionHandler; it then
            // receives the current thread and the throwable.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) invoke;
            } else {
                handler = null;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
