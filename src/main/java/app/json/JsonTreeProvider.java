package app.json;

/**
 * Implemented by objects that can present themselves as a JSON tree.
 */
public interface JsonTreeProvider<T> {
    JsonElement toJsonElement();
}
