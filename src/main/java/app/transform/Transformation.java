package app.transform;

import androidx.annotation.NonNull;

import app.resource.Resource;

/**
 * A transformation of a resource that also contributes to the disk cache key.
 *
 * @param <T> The type of resource data to be transformed.
 */
public interface Transformation<T> extends Key {
  /**
   * Returns the transformed resource.
   *
   * @param context The context passed to the transformation.
   * @param resource The resource to transform.
   * @param outWidth The requested width.
   * @param outHeight The requested height.
   */
  @NonNull
  Resource transform(@NonNull com.bumptech.glide.GlideContext context, @NonNull Resource resource, int outWidth, int outHeight);
}
