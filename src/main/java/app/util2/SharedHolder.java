/*
 * Holds one static, reassignable SharedHolder instance created at class initialization.
 */
package app.util2;

public final class SharedHolder {
    public static SharedHolder instance = new SharedHolder();
}
