/*
 * Abstract class with one shared empty anonymous instance, EMPTY, and an empty nested Tag
 * interface.
 */
package app.http;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public abstract class Util {
    @JvmField
    @NotNull
    public static final Util EMPTY=new Util() {

    };


public interface Tag {

}
}
