package app.module;

import com.bumptech.glide.module.GlideModule;
import java.lang.reflect.InvocationTargetException;

/** A helper class to load a concrete implementation of {@link GlideModule}. */
@Deprecated
public final class GlideModuleLoader {
  /** Returns a new instance of a {@link GlideModule} implementation with the given class name. */
  public static GlideModule loadModule(String className) {
    Class<?> clazz;
    try {
      // An unknown class name surfaces as IllegalArgumentException. Every later failure becomes
      // RuntimeException.
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module = null;
    try {
      // Needs a no-argument constructor that is accessible from here. Exceptions thrown inside it
      // arrive as InvocationTargetException.
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwInstantiationFailure(clazz, e);
    } catch (IllegalAccessException e) {
      throwInstantiationFailure(clazz, e);
    } catch (NoSuchMethodException e) {
      throwInstantiationFailure(clazz, e);
    } catch (InvocationTargetException e) {
      throwInstantiationFailure(clazz, e);
    }

    // Rejects classes that do not implement GlideModule. module is never null here, because
    // throwInstantiationFailure never returns.
    if (!(module instanceof GlideModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    return (GlideModule) module;
  }

  /** Always throws a {@link RuntimeException} wrapping the given cause. */
  public static void throwInstantiationFailure(Class<?> clazz, ReflectiveOperationException e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
