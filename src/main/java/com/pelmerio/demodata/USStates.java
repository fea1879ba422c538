/*
 * Loads us_states.txt as CSV rows of state name, two-letter code and region. It passes the name
 * through capitalize and the code through upperCase, and leaves the region and any further columns
 * unchanged. Read failures are passed to Platform.log.
 */
package com.pelmerio.demodata;

import com.pelmerio.commons.Platform;

import java.io.IOException;

public class USStates extends ResourcesDataLoader {
    public static final String RESOURCE_NAME = "us_states.txt";

    public USStates() {
        // Load data from us_states.txt
        try {
            readFromClassResource(RESOURCE_NAME, new Options(Options.Format.CSV) {
                @Override
                public String transform(int column, String s) {
                    switch (column) {
                        case 0:
                            // State Name
                            return capitalize(s);    
                            
                        case 1:
                            // State 2 chars
                            return upperCase(s);
                            
                        // Region and any extra columns are kept exactly as read, so lookups on
                        // them must match the file's casing.
                        case 2:
                            // region
                            return s;
                            
                        default:
                            return s;
                    }
                }
            });

        } catch (IOException ex) {
            Platform.log(ex);
        }
    }
}
