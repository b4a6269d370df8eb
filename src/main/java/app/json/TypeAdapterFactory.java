/*
 * Supplies a type adapter for a given type token, with the Gson instance at hand.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken);
}
