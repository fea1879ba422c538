/*
 * Loads firstnames_female.txt on construction as single-column rows, one per line, each passed
 * through capitalize; an IOException is handed to Platform.log and the rows read so far are kept.
 */
package com.pelmerio.demodata;

import com.pelmerio.commons.Platform;

import java.io.IOException;

public class FirstNames_Female extends ResourcesDataLoader {
    public static final String RESOURCE_NAME = "firstnames_female.txt";

    public FirstNames_Female() {
        // Load data from firstnames_female.txt
        try {
            readFromClassResource(RESOURCE_NAME, new Options(Options.Format.TEXT) {
                @Override
                public String transform(int column, String s) {
                    return capitalize(s);
                }
            });

        } catch (IOException ex) {
            Platform.log(ex);
        }
    }
}
