package factory;

/** Makes a fresh holder object for its caller. */
public interface ObjectFactory {
    Object create();
}
