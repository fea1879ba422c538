package com.pelmerio.demodata;

/**
 * Base class of the demo data loaders, with the transforms their Options use.
 */
public abstract class DemoDataLoader {

    /**
     * First character upper-cased, the rest as read; an empty value stays empty.
     */
    public static String capitalize(String s) {
        if (s.isEmpty()) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static String upperCase(String s) {
        return s.toUpperCase();
    }
}
