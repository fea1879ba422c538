// Stand-in for the maker's commons library (com.pelmerio.commons), not served by any registry.
package com.pelmerio.commons.json;

public class JsonException extends Exception {
    public JsonException(Throwable cause) {
        super(cause);
    }
}
