// Stand-in for the maker's commons library (com.pelmerio.commons), not served by any registry.
package com.pelmerio.commons.json;

import java.util.LinkedHashMap;

/**
 * Named values that a caller puts in, kept in insertion order.
 */
public class JsonObject extends LinkedHashMap<String, Object> {
}
