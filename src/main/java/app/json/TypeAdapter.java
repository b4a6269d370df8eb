package app.json;

import jsonstream.JsonReader2;
import jsonstream.JsonWriter;

import java.io.IOException;

/**
 * Converts one Java type to and from streaming JSON.
 */
public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader2 jsonReader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, T t) throws IOException;
}
