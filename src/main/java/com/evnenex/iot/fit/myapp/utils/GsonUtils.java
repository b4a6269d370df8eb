/*
 * A single static Gson serves every call. stringToList first parses the text into a JSON tree and
 * then binds each element to the given class, so no generic type token is needed.
 */
package com.evnenex.iot.fit.myapp.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * JSON of the old pages' beans.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toBean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A JSON array read as a list of the given type. */
    public static <T> ArrayList<T> stringToList(String json, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        // Throws if the text is not a JSON array; an empty array gives an empty list.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, type));
        }
        return list;
    }

    /** How often part occurs in text. */
    public static int countStr(String text, String part) {
        int count = 0;
        // Each search resumes after the end of the previous match, so overlaps are not counted.
        // Example: countStr("aaaa", "aa") is 2.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) count++;
        return count;
    }
}
