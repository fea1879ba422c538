/*
 * Holds two fixed rows, each a code then a label, with no resource file read.
 */
package com.pelmerio.demodata;

public class Sex extends ResourcesDataLoader {
    public Sex() {
        super(
            new String[][] {
                new String[] {"M", "Male"},
                new String[] {"F", "Female"},
            }
        );
    }
}
