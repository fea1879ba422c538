// Stand-in for the maker's commons library (com.pelmerio.commons), not served by any registry.
package com.pelmerio.commons.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * Turns a JsonObject into JSON text; Gson does the serialising.
 */
public class JsonJavaFactory {

    public static final JsonJavaFactory instance = new JsonJavaFactory();

    /**
     * @param compact true for one line, false for indented text
     */
    public String toJson(JsonObject o, boolean compact) throws JsonException {
        GsonBuilder builder = new GsonBuilder().disableHtmlEscaping();
        if (!compact) {
            builder.setPrettyPrinting();
        }
        try {
            return builder.create().toJson(o);
        } catch (JsonParseException ex) {
            throw new JsonException(ex);
        }
    }
}
