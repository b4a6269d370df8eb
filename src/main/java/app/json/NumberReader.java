package app.json;

import jsonstream.JsonReader2;

import java.io.IOException;

/**
 * Turns the reader's next token into a Number.
 */
public interface NumberReader {
    Number readNumber(JsonReader2 jsonReader) throws IOException;
}
