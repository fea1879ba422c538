/*
 * Generates random US-style numbers formatted (AAA) EEE-LLLL with Math.random, so results differ
 * from run to run. With uniqueOnly, a set of issued numbers makes next keep drawing until it finds
 * an unseen one.
 */
package com.pelmerio.demodata;

import java.util.HashSet;
import java.util.Set;

public class USPhoneNumbers extends DemoDataLoader {
    Set<String> phones;

    public USPhoneNumbers(boolean uniqueOnly) {
        if (uniqueOnly) {
            phones = new HashSet<String>();
        }
    }

    
    /**
     * Returns the next generated phone
     */
    public String next() {
        while (true) {
            StringBuilder sb = new StringBuilder();
    
            sb.append("(");
            // The cast truncates, so the first two groups range from 100 to 989 and the last group
            // from 1000 to 1889.
            sb.append(Integer.toString((int)(Math.random()*890.0+100.0)));
            sb.append(")");
            sb.append(" ");
            sb.append(Integer.toString((int)(Math.random()*890.0+100.0)));
            sb.append("-");
            sb.append(Integer.toString((int)(Math.random()*890.0+1000.0)));
            String phone = sb.toString();
            if (phones==null) {
                return phone;
            }
            if (!phones.contains(phone)) {
                // We've found a suitable phone number
                phones.add(phone);
                return phone;
            }
        }
    }
}
