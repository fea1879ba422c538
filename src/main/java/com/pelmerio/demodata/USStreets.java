package com.pelmerio.demodata;

import com.pelmerio.commons.Platform;

import java.io.IOException;

public class USStreets extends ResourcesDataLoader {
    public static final String RESOURCE_NAME = "us_streets.txt";

    public USStreets() {
        // Load data from us_streets.txt
        try {
            // One street name per line, each capitalized. A missing resource leaves the list empty; read
            // errors are only logged.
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
