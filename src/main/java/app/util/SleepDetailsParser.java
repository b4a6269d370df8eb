/*
 * Turns JSON text into Java objects with one shared Gson instance. parseSleepDetails reads the
 * whole string as a JSON array and converts each element to SleepDetailsBean, while parseList
 * hands the text to Gson with a generic list type.
 */
package app.util;

import com.evnenex.datastore.data.bean.SleepDetailsBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public final class SleepDetailsParser {
    public static com.google.gson.Gson gson = new com.google.gson.Gson();

    public static ArrayList parseSleepDetails(String sleepDetails) {
        ArrayList sleepList = new ArrayList<>();
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
        // Text left after the first JSON value is rejected, so "[] x" throws JsonSyntaxException;
        // malformed JSON and bad numbers also become JsonSyntaxException, and read failures
        // JsonIOException.
        StringReader stringReader = new StringReader(sleepDetails);
        com.google.gson.JsonElement jsonElement;
        try {
            com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(stringReader);
            jsonElement = com.google.gson.JsonParser.parseReader(jsonReader);
            if (!(jsonElement instanceof com.google.gson.JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // The top value must be an array: an empty string parses to JsonNull and, like an object
        // or a number, makes getAsJsonArray throw IllegalStateException. Example: an array of two
        // objects yields a list of two beans in array order.
        for (com.google.gson.JsonElement it : jsonElement.getAsJsonArray()) {
            com.google.gson.Gson gson = SleepDetailsParser.gson;
            com.google.gson.reflect.TypeToken<SleepDetailsBean> typeToken = com.google.gson.reflect.TypeToken.get(SleepDetailsBean.class);
            Object obj;
            if (it == null) {
                obj = null;
            } else {
                com.google.gson.internal.bind.JsonTreeReader jsonReader2 = new com.google.gson.internal.bind.JsonTreeReader(it);
                obj = gson.fromJson(jsonReader2, typeToken);
            }

            sleepList.add(com.google.gson.internal.Primitives.wrap(SleepDetailsBean.class).cast(obj));
        }
        return sleepList;
    }

    /**
     * T is erased at runtime, so Gson sees a List of an unknown type and builds elements from the
     * JSON alone: objects become maps and numbers doubles, whatever T the caller expects.
     */
    public static <T> List<T> parseList(String json) {
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
        com.google.gson.reflect.TypeToken<List<T>> typeToken = new com.google.gson.reflect.TypeToken<List<T>>() {
        };
        java.lang.reflect.Type type = typeToken.getType();
        return (List) gson.fromJson(json, type);
    }
}
