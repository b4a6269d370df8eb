/*
 * Empty marker interface for a source of items of type T.
 */
package reactive;

public interface Publisher<T> {
}
