/*
 * Declares only a public static field of its own type, which stays null until something assigns
 * it.
 */
package app.util;

public final class SingletonHolder {
    public static SingletonHolder instance;
}
