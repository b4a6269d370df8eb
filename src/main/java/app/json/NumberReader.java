/*
 * Strategy for reading one JSON number from a streaming reader.
 */
package app.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberReader {
    Number readNumber(JsonReader jsonReader) throws IOException;
}
