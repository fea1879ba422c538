// Stand-in for the maker's commons library (com.pelmerio.commons), not served by any registry.
package com.pelmerio.commons.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Objects;

public class StringUtil {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /**
     * Null-safe: two nulls are equal.
     */
    public static boolean equals(String s1, String s2) {
        return Objects.equals(s1, s2);
    }

    /**
     * Pads s on the left with c up to length characters; a longer s is returned as is.
     */
    public static String padLeft(String s, int length, char c) {
        return String.valueOf(c).repeat(Math.max(0, length - s.length())) + s;
    }

    /**
     * Lower-case hex of the MD5 of the UTF-8 bytes of s.
     */
    public static String md5Hex(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
