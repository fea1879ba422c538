package com.pelmerio.demodata;

import com.pelmerio.commons.util.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Generates data from an internal resource file.
 */
public abstract class ResourcesDataLoader extends DemoDataLoader {
    
    /**
     * When nonzero, each loader built afterwards seeds its Random with this value, so its
     * sequences repeat between runs; zero means the current time is used as the seed.
     */
    public static long fixed_seed = 0L;
    public static final long DEFAULT_SEED = 793486;
    public static final char LISTSEP = ',';

    /**
     * Rows of column values; column 0 is what getValue(row), nextValue and randomValue return.
     */
    private List<String[]> data;
    private Random randomGenerator;
    /**
     * Index of the row nextValues returns next; it wraps to 0 after the last row.
     */
    private int pointer;

    
    /**
     * Per-read settings, overridden in anonymous subclasses. The defaults keep every row
     * unchanged, split on commas, quote with double quotes and keep the first row.
     */
    public static class Options {
        public enum Format {
            TEXT,               // single values, one per line
            CSV                 // Comma Separated Values
        }

        private Format format;

        public Options(Format format) {
            this.format = format;
        }
        
        public Format getFormat() {
            return format;
        }

        /**
         * Filter the values being read
         */
        public boolean accept(String[] values) {
            // Called after transform, so it sees the final column values; returning false drops
            // the row.
            return true;
        }

        /**
         * Called once per column with its zero-based index; TEXT rows only ever pass column 0.
         */
        public String transform(int column, String s) {
            return s;
        }

        public char getSeparatorChar() {
            return LISTSEP;
        }
        public char getQuoteChar() {
            return '"';
        }
        /**
         * When true, the first non-empty line is discarded in either format.
         */
        public boolean ignoreFirstRow() {
            return false;
        }
    }

    
    public ResourcesDataLoader() {
        // new list
        this(new ArrayList<String[]>());
    }
    
    /**
     * Arrays.asList gives a fixed-size list backed by the array, so rows cannot be added or
     * removed afterwards.
     */
    public ResourcesDataLoader(String[][] d) {
        this(Arrays.asList(d));
    }

    public ResourcesDataLoader(List<String[]> d) {
        data = d;
        
        // The seed is fixed at construction, so fixed_seed must be set before the loader is built;
        // seedGenerator can replace the generator later.
        long seed = fixed_seed != 0 ? fixed_seed : System.currentTimeMillis();
        randomGenerator = new Random(seed);
    }

    public Random getRandom() {
        return randomGenerator;
    }
    
    public void seedGenerator(long seed) {
        randomGenerator = new Random(seed);
    }
    
    /**
     * Draws up to maxcount rows at random without repeats, removing each from the old list, and
     * keeps only those in draw order. For example, 5 rows with maxcount 3 leaves 3, maxcount 10
     * keeps all 5 shuffled, and zero or a negative count leaves none.
     */
    public void restrict(int maxcount) {
        List<String[]> newdata = new ArrayList<String[]>();
        for (int i=0;i<maxcount && data.size()>0;i++) {
            int idx = getRandom().nextInt(data.size());
            newdata.add(data.get(idx));
            data.remove(idx);
        }
        data = newdata;
    }
    
    public int size() {
        // Treats a null list as empty.
        return data!=null ? data.size() : 0;
    }
    
    public List<String[]> getList() {
        return data;
    }
    
    public String[] getValues(int row) {
        return data.get(row);
    }
    
    public String getValue(int row) {
        return getValue(row, 0);
    }
    
    public String getValue(int row, int item) {
        String[] values = data.get(row);
        // A row index outside the list throws from data.get before this check; null rows and bad
        // columns throw IllegalStateException.
        if (values==null) {
            throw new IllegalStateException(com.pelmerio.commons.util.Format.format("Null value for index {0}", new Object[]{row}));
        }
        if (item<0 || item>=values.length) {
            throw new IllegalStateException(com.pelmerio.commons.util.Format.format("Invalid data column {0} ({1})", new Object[]{item, values.length}));
        }
        return values[item];
    }
    
    public String[] nextValues() {
        if (size()>0) {
            // Checked before each read, so the pointer also recovers when restrict shrinks the
            // list; with 3 rows the sequence is 0, 1, 2, 0.
            if (pointer>=size()) {
                pointer = 0;
            }
            return getValues(pointer++);
        }
        // With no rows this returns null, so nextValue then throws NullPointerException.
        return null;
    }

    public String nextValue() {
        return nextValues()[0];
    }

    public String[] randomValues() {
        // Random.nextInt throws IllegalArgumentException when there are no rows.
        int i = getRandom().nextInt(size());
        return getValues(i);
    }
    
    public String randomValue() {
        return randomValues()[0];
    }
    

    /**
     * Construct the file name for a file in the resources directory and then read
     * it.
     * 
     * @param file File name to read.
     * @return <b>true</b> on success, <b>false</b> on failure.
     */
    public boolean readFromClassResource(String file, Options options) throws IOException {
        // The leading slash makes the lookup absolute on the classpath, independent of the
        // subclass package.
        String filepath = "/resources/"+file;
        return readFromClassPath(filepath,  options);
    }

    /**
     * Read the specified file.
     * 
     * @param filepath File to read.
     * @return <b>true</b> on success, <b>false</b> on failure.
     */
    public boolean readFromClassPath(String filepath, Options options) throws IOException {
        boolean result = false;

        // This is null when the resource is absent, which gives false with no rows added and no
        // exception.
        InputStream is = getClass().getResourceAsStream(filepath);
        if (is != null) {
            try {
                Reader reader = new InputStreamReader(is, StringUtil.UTF_8);
                // Set before reading, so true only means the resource was found; a read error
                // still throws IOException, and the finally block closes the stream either way.
                result = true;

                readFromReader(reader, options);
                
            } finally {
                is.close();
            }
        }
        
        return result;
    }

    public void readFromReader(Reader reader, Options options) throws IOException {
        BufferedReader br = new BufferedReader(reader);
        
        // Line being read from file
        String line;
        // Tracks the first non-empty line, which is the one ignoreFirstRow skips.
        boolean first = true;
        
        while ( (line = br.readLine()) != null ) {
            // Lines rejected by StringUtil.isNotEmpty are skipped and never count as the first
            // row.
            if (StringUtil.isNotEmpty(line)) {
                if (first) {
                    first = false;
                    if (options.ignoreFirstRow()) {
                        continue;
                    }
                }
                switch (options.getFormat()) {
                    case TEXT: {
                        // TEXT keeps the whole line as a single column.
                        String[] record = new String[] {options.transform(0, line)};
                        if (options.accept(record)) {
                            data.add(record);
                        }
                    }
                    break;
                    
                    case CSV: {
                        // May read more lines from br when a quoted value spans lines, so the
                        // outer loop resumes after the full record.
                        String[] record = parseCSVLine(br, line, options);
                        for (int i=0;i<record.length;i++) {
                            record[i] = options.transform(i, record[i]);
                        }
                        if (options.accept(record)) {
                            data.add(record);
                        }
                    }
                    break;
                }
            }
        }
    }

    public String[] parseCSVLine(BufferedReader br, String line, Options options) throws IOException {
        char quoteChar = options.getQuoteChar();
        char separatorChar = options.getSeparatorChar();
        
        List<String> vals = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();    
        // True while inside a quoted value; separators there become part of the value.
        boolean inquote = false;
        while (true) {
            // Reached only when the previous line ended inside quotes. The line break is kept as
            // \n and the next line continues the same value; at end of input the partial value is
            // returned.
            if (inquote) {
                sb.append("\n");
                line = br.readLine();
                if (line == null) {
                    break;
                }
            }
            for (int i=0; i < line.length();i++) {
                char c = line.charAt(i);
                if (c == quoteChar) {
                    // Escaped quote
                    if (inquote && line.length() > i+1 && line.charAt(i+1) == quoteChar) {
                        // A doubled quote inside a quoted value gives one literal quote, and the
                        // second quote is skipped.
                        sb.append(line.charAt(i+1));
                        i++;
                    } else {
                        // A quote past index 2 with non-separator characters on both sides is kept
                        // in the value and does not toggle quoting.
                        // Dumb CSV exception to handle alpha characters like 12" screen
                        if (i > 2
                                && line.charAt(i-1) != separatorChar
                                && line.length() > i+1
                                && line.charAt(i+1) != separatorChar
                            ) {
                            // For example, in the line tv,size 12" wide the quote at index 10 is
                            // kept; a quote at index 0 to 2 or at the end of the line always
                            // toggles.
                            sb.append(c);
                        } else {
                            inquote = !inquote;
                        }
                    }
                } else if (c == separatorChar) {
                    if (!inquote) {
                        vals.add(sb.toString());
                        sb = new StringBuilder();
                    } else {
                        sb.append(c);
                    }
                }  else{
                    sb.append(c);
                }
            }
            if (!inquote) {
                break;
            }
        }
        
        // The last field is added after the loop, so n separators outside quotes give n+1 values.
        // For example, a,"b,c",d gives a, then b,c, then d, and a trailing comma adds an empty
        // value.
        vals.add(sb.toString());
        return vals.toArray(new String[vals.size()]);
    }
}
