/*
 * Contract for objects that can present themselves as a Gson JSON tree.
 */
package app.json;

import com.google.gson.JsonElement;

public interface JsonTreeProvider<T> {
    JsonElement toJsonElement();
}
