// Stand-in for the maker's commons library (com.pelmerio.commons), not served by any registry.
package com.pelmerio.commons;

public class Platform {

    /**
     * Reports the throwable on standard error.
     */
    public static void log(Throwable t) {
        t.printStackTrace();
    }
}
