package app.json;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import jsonbind.JsonElementReader;
import jsonstream.JsonReader2;

/**
 * Reads one element with leniency forced on. The finally block restores the reader's own lenient
 * flag even when reading throws.
 */
public final class JsonParser {
    public static JsonElement parse(JsonReader2 reader) throws JsonIOException, JsonSyntaxException {
        boolean lenient = reader.lenient;
        reader.lenient = true;
        try {
            try {
                return JsonElementReader.read(reader);
            } catch (StackOverflowError e) {
                // Input that is too deep or too large becomes a JsonParseException instead of an
                // Error.
                throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
            } catch (OutOfMemoryError e2) {
                throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e2);
            }
        } finally {
            reader.lenient = lenient;
        }
    }
}
