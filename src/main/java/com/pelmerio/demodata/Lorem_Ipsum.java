package com.pelmerio.demodata;

import com.pelmerio.commons.Platform;

import java.io.IOException;

public class Lorem_Ipsum extends ResourcesDataLoader {
    /**
     * Platform line separator, so composed text differs between systems.
     */
    private static String nl = System.getProperty("line.separator");
    public static final String RESOURCE_NAME = "lorem_ipsum.txt";

    public Lorem_Ipsum() {
        // Load data from lorem_ipsum.txt
        try {
            // Each line is one paragraph, kept exactly as read.
            readFromClassResource(RESOURCE_NAME, new ResourcesDataLoader.Options(ResourcesDataLoader.Options.Format.TEXT) {
                @Override
                public String transform(int column, String s) {
                    return s;
                }
            });

        } catch (IOException ex) {
            Platform.log(ex);
        }
    }
    
    /**
     * Compose a few paragraphs of text
     * 
     * @param minParaCount Minimum paragraphs to compose
     * @param maxParaCount Maximum paragraphs to compose
     * @return The composed Lorem Ipsum string.
     */
    public String composeParagaphs(int minParaCount, int maxParaCount) {
        StringBuilder composer = new StringBuilder();
        // Count falls in [min, max] inclusive: min 2, max 4 gives nextInt(3)+2, so 2 to 4. max
        // below min throws IllegalArgumentException.
        int paraCount = getRandom().nextInt(maxParaCount-minParaCount+1)+minParaCount;
        for (int i=0;i<paraCount;i++) {
            // Paragraphs are drawn with replacement and may repeat; an empty list throws here.
            String s = randomValue();
            // A blank line between paragraphs, none before the first.
            if (i>0) {
                composer.append(nl);
                composer.append(nl);
            }
            composer.append(s);
        }
        return composer.toString();
    }
}
