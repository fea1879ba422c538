// Stand-in for the maker's commons library (com.pelmerio.commons), not served by any registry.
package com.pelmerio.commons.util.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StreamUtil {

    /**
     * Writes the stream's bytes to the file, replacing it; the stream is left open.
     */
    public static void copyStream(InputStream is, File file) throws IOException {
        Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Closes the stream, ignoring null and any error.
     */
    public static void close(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException ex) {
                // quiet
            }
        }
    }
}
