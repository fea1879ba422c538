/*
 * Reads companies.txt as CSV rows into the inherited row list when constructed, sending column 0
 * through capitalize and keeping the other columns as read; an IOException goes to Platform.log,
 * and the constructor keeps whatever rows were read before it.
 */
package com.pelmerio.demodata;

import com.pelmerio.commons.Platform;

import java.io.IOException;

public class Companies extends ResourcesDataLoader {
    public static final String RESOURCE_NAME = "companies.txt";

    public Companies() {
        // Load data from companies.txt
        try {
            readFromClassResource(RESOURCE_NAME, new Options(Options.Format.CSV) {
                @Override
                public String transform(int column, String s) {
                    if (column==0) {
                        return capitalize(s);
                    } else {
                        return s;
                    }
                }
            });

        } catch (IOException ex) {
            Platform.log(ex);
        }
    }
}
