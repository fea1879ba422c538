/*
 * Builds addresses from the first initial, the lower-cased last name, an optional counter and the
 * org. When constructed with uniqueOnly, a set of issued addresses makes repeats take a rising
 * counter.
 */
package com.pelmerio.demodata;

import java.util.HashSet;
import java.util.Set;

public class EMails extends DemoDataLoader {
    Set<String> emails;

    public EMails(boolean uniqueOnly) {
        if (uniqueOnly) {
            emails = new HashSet<String>();
        }
    }

    
    /**
     * Returns the next generated email
     */
    public String next(String firstName, String lastName, String org) {
        // Pass 1 omits the counter. For example, Ann Lee gives alee@ plus org, then alee2@ and
        // alee3@ on later collisions. An empty firstName throws at charAt(0).
        int loop = 1;
        String email = null;
        while (true) {
            if (loop==1) {
                email = firstName.toLowerCase().charAt(0)+lastName.toLowerCase()+"@"+org;
            } else {
                email = firstName.toLowerCase().charAt(0)+lastName.toLowerCase()+loop+"@"+org;
            }
            if (emails==null) {
                break;
            }
            if (emails.contains(email)) {
                // Try again
                loop++;
            } else {
                // We've found a suitable id
                emails.add(email);
                break;
            }
        }
        return email;
    }
}
