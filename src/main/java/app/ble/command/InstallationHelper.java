/*
 * Holds small helpers: integer division of a string's length, and applying a function to one
 * character. It is also a component factory that passes its container to
 * FirebaseInstallationsRegistrar.a and returns that result.
 */
package app.ble.command;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import kotlin.jvm.functions.Function1;

public final class InstallationHelper implements ComponentFactory {
    /**
     * Division truncates, so length 7 with divisor 2 gives 3. A divisor of 0 throws
     * ArithmeticException.
     */
    public static Integer divideLength(String string, int divisor) {
        return string.length() / divisor;
    }

    public static Object mapCharAt(CharSequence charSequence, int index, Function1 transform) {
        return transform.invoke(charSequence.charAt(index));
    }

    @Override
    public Object resolve(ComponentContainer container) {
        return FirebaseInstallationsRegistrar.a(container);
    }
}
