package app.json;

import jsonreflect.TypeToken;

/**
 * Supplies an adapter for the requested type token.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken);
}
