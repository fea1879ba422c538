/*
 * Loads us_cities.txt as CSV rows of city name, state and any further columns, optionally keeping
 * only one state's cities. The no-argument constructor passes null, which keeps every row.
 */
package com.pelmerio.demodata;

import com.pelmerio.commons.Platform;
import com.pelmerio.commons.util.StringUtil;

import java.io.IOException;

public class USCities extends ResourcesDataLoader {
    public static final String RESOURCE_NAME = "us_cities.txt";

    public USCities() {
        this(null);
    }
    
    public USCities(final String state) {
        // Load data from us_cities.txt
        try {
            readFromClassResource(RESOURCE_NAME, new Options(Options.Format.CSV) {
                @Override
                public boolean accept(String[] values) {
                    // accept runs after transform, so column 1 has already been through upperCase;
                    // the match ignores case in any event, e.g. state tx keeps rows whose column 1
                    // is TX. A null or empty state accepts every row.
                    if (StringUtil.isNotEmpty(state)) {
                        return state.equalsIgnoreCase(values[1]);   // Keep what match the state[1]
                    }
                    return true;
                }
                @Override
                public String transform(int column, String s) {
                    switch (column) {
                        case 0:
                            // name
                            return capitalize(s);   
                        
                        case 1:
                            // state
                            return upperCase(s);    
                            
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
