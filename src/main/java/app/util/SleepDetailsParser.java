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
    public static u3.i gson = new u3.i();

    /**
     * Parses a JSON array into SleepDetailsBean items, one per element. Malformed input throws
     * JsonSyntaxException; read failures throw JsonIOException.
     */
    public static ArrayList parseSleepDetails(String sleepDetails) {
        ArrayList sleepList = new ArrayList<>();
        // gson is public and writable, so it is recreated on demand if it was set to null.
        if (gson == null) {
            gson = new u3.i();
        }
        StringReader stringReader = new StringReader(sleepDetails);
        u3.n_2 jsonElement;
        try {
            c4.a_2 jsonReader = new c4.a_2(stringReader);
            jsonElement = u3.q_2.a(jsonReader);
            // Content left after the first JSON value is rejected rather than ignored.
            if (!(jsonElement instanceof u3.o_2) && jsonReader.Q() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        for (u3.n_2 it : jsonElement.a()) {
            u3.i gson = SleepDetailsParser.gson;
            b4.a_2 typeToken = b4.a_2.get(SleepDetailsBean.class);
            Object obj;
            // A null element becomes a null entry, so the list keeps the array's length and order.
            if (it == null) {
                obj = null;
            } else {
                x3.f_2 jsonReader2 = new x3.f_2(it);
                obj = gson.b(jsonReader2, typeToken);
            }

            sleepList.add(n9.a_2.m(SleepDetailsBean.class).cast(obj));
        }
        return sleepList;
    }

    public static <T> List<T> parseList(String json) {
        if (gson == null) {
            gson = new u3.i();
        }
        // T is a type variable, so the captured type cannot name a concrete element class for the
        // result.
        b4.a_2<List<T>> typeToken = new b4.a_2<List<T>>() {
        };
        java.lang.reflect.Type type = typeToken.getType();
        return (List) gson.e(json, type);
    }
}
