// Stand-in for the maker's commons library (com.pelmerio.commons), not served by any registry.
package com.pelmerio.commons.util;

import java.text.MessageFormat;

public class Format {

    /**
     * Fills {0}, {1}, ... with the parameters, as java.text.MessageFormat does.
     */
    public static String format(String fmt, Object[] params) {
        return MessageFormat.format(fmt, params);
    }
}
