/*
 * Tests the resource-backed list loaders. It checks that every shipped list loads rows and picks
 * from itself, and it covers ordered and column access, filtering cities by state, seeded picks,
 * restriction, and the TEXT and CSV readers fed from strings. One test sets the static fixed_seed
 * and resets it in finally, so loaders built by other tests are not seeded.
 */
package com.pelmerio.demodata;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;

public class LoadersTest {

    @Test
    public void resourceListsLoadAndRead() {
        ResourcesDataLoader[] loaders = {new CompanyNames(), new Companies(), new FirstNames_Male(),
                new FirstNames_Female(), new LastNames(), new Industries(), new USStreets(), new USStates(),
                new USCities(), new Lorem_Ipsum()};
        for (ResourcesDataLoader l : loaders) {
            assertTrue(l.getClass().getSimpleName(), l.size() > 0);
            // getList holds String[] rows and contains compares arrays with equals, which is
            // identity, so randomValues must return the very row object from the list.
            assertTrue(l.getList().contains(l.randomValues()));
        }
        // TEXT loader capitalizes the shipped lower-case "james"; CSV loader upper-cases "ca".
        FirstNames_Male males = new FirstNames_Male();
        assertEquals("James", males.getValue(0));
        // nextValue walks the rows from index 0 in order, and after size() calls it wraps back to
        // the first row.
        for (int i = 0; i < males.size(); i++) {
            assertEquals(males.getValue(i), males.nextValue());
        }
        assertEquals("James", males.nextValue());
        USStates states = new USStates();
        assertArrayEquals(new String[] {"California", "CA", "West"}, states.nextValues());
        // Columns are zero-based, so column 3 of a three-column row is rejected with
        // IllegalStateException rather than an array index error.
        try {
            states.getValue(0, 3);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Invalid data column 3 (3)", e.getMessage());
        }
        Sex sex = new Sex();
        assertEquals(2, sex.size());
        assertArrayEquals(new String[] {"F", "Female"}, sex.getValues(1));
    }

    @Test
    public void citiesOfOneState() {
        USCities ca = new USCities("ca");
        assertTrue(ca.size() > 0 && ca.size() < new USCities().size());
        for (String[] row : ca.getList()) {
            assertEquals("CA", row[1]);
        }
    }

    @Test
    public void seedsRepeatPicksAndRestrictKeepsRows() {
        // The finally restores 0 even if construction throws, so the seed of 42 reaches only this
        // one loader.
        ResourcesDataLoader.fixed_seed = 42;
        LastNames a;
        try {
            a = new LastNames();
        } finally {
            ResourcesDataLoader.fixed_seed = 0;
        }
        // With seed 42 the first pick must be the row at new Random(42).nextInt(size), so a pick
        // is one nextInt over the list size; seedGenerator(7) restarts the same sequence.
        assertEquals(a.getValue(new Random(42).nextInt(a.size())), a.randomValue());
        a.seedGenerator(7);
        assertEquals(a.getValue(new Random(7).nextInt(a.size())), a.randomValue());

        List<String[]> all = new ArrayList<String[]>(a.getList());
        a.restrict(5);
        assertEquals(5, a.size());
        for (String[] row : a.getList()) {
            // Each kept row must be removed from the copy of the original list, which proves the
            // five rows are distinct originals, because a repeated row would fail its second
            // remove.
            assertTrue(all.remove(row));
        }
    }

    @Test
    public void readTextAndCsv() throws IOException {
        // The leading blank line does not count as the first row, or HEADER would survive. accept
        // sees values after transform, since SKIP is matched in upper case, and the empty line is
        // dropped, leaving KEEP and MORE.
        ResourcesDataLoader text = new ResourcesDataLoader() {};
        text.readFromReader(new StringReader("\nheader\nkeep\nskip\n\nmore\n"),
                new ResourcesDataLoader.Options(ResourcesDataLoader.Options.Format.TEXT) {
                    public boolean ignoreFirstRow() { return true; }
                    public boolean accept(String[] values) { return !values[0].equals("SKIP"); }
                    public String transform(int column, String s) { return s.toUpperCase(); }
                });
        assertEquals(2, text.size());
        assertEquals("KEEP", text.getValue(0));
        assertEquals("MORE", text.getValue(1));

        ResourcesDataLoader csv = new ResourcesDataLoader() {};
        // This covers a quoted comma, doubled quotes, a newline inside quotes, a trailing comma
        // that gives an empty last field, and a bare quote inside an unquoted field kept
        // literally. Rows keep their own column counts.
        csv.readFromReader(new StringReader("a,\"b,c\",d\n\"say \"\"hi\"\"\",x\n\"two\nlines\",y,\nBox 12\" wide,z\nlast,w\n"),
                new ResourcesDataLoader.Options(ResourcesDataLoader.Options.Format.CSV));
        assertArrayEquals(new String[] {"a", "b,c", "d"}, csv.getValues(0));
        assertArrayEquals(new String[] {"say \"hi\"", "x"}, csv.getValues(1));
        assertArrayEquals(new String[] {"two\nlines", "y", ""}, csv.getValues(2));
        assertArrayEquals(new String[] {"Box 12\" wide", "z"}, csv.getValues(3));
        assertArrayEquals(new String[] {"last", "w"}, csv.getValues(4));

        // A resource that cannot be found makes readFromClassPath return false instead of
        // throwing.
        assertFalse(csv.readFromClassPath("/resources/missing.txt",
                new ResourcesDataLoader.Options(ResourcesDataLoader.Options.Format.TEXT)));
    }

    @Test
    public void loremParagraphs() {
        Lorem_Ipsum lorem = new Lorem_Ipsum();
        String nl = System.getProperty("line.separator");
        for (int i = 0; i < 20; i++) {
            // composeParagaphs(2, 4) joins between two and four whole rows with a blank line, made
            // of two line separators, between them.
            List<String> paragraphs = Arrays.asList(lorem.composeParagaphs(2, 4).split(nl + nl));
            assertTrue(paragraphs.size() >= 2 && paragraphs.size() <= 4);
            for (String p : paragraphs) {
                assertTrue(p, lorem.getList().stream().anyMatch(row -> row[0].equals(p)));
            }
        }
    }
}
