/*
 * Parses one JSON value from a stream reader into a Gson tree, always in lenient mode, and reports
 * stack overflow or exhausted memory during parsing as a JsonParseException.
 */
package app.json;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;

public final class JsonParser {
    public static JsonElement parse(JsonReader reader) throws JsonIOException, JsonSyntaxException {
        boolean lenient = reader.isLenient();
        // The caller's leniency is saved above and restored in finally, so the reader leaves in
        // its original mode even when parsing fails.
        reader.setLenient(true);
        try {
            try {
                return Streams.parse(reader);
            } catch (StackOverflowError e) {
                throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
            } catch (OutOfMemoryError e2) {
                throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e2);
            }
        } finally {
            reader.setLenient(lenient);
        }
    }
}
