/*
 * Has a single method, so a lambda can implement it.
 */
package factory;

/** Makes a new object of the kind its implementer stands for. */
public interface ObjectFactory {
    Object create();
}
