/*
 * Checks that Console writes a BaseJsonContent to standard output as JSON, and that content built
 * from a JsonObject gives no stream for a picture.
 */
package com.pelmerio.demodata.json;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.google.gson.JsonParser;
import com.pelmerio.commons.json.JsonObject;

public class JsonDatabaseGeneratorTest {

	@Test
	public void consolePrintsTheContentAsJson() {
		JsonObject o = new JsonObject();
		o.put("cn", "Ted Barlow");
		o.put("age", 42);
		JsonDatabaseGenerator.BaseJsonContent content = new JsonDatabaseGenerator() {}.new BaseJsonContent(o);
		assertNull(content.createInputStream("picture"));

		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, so a failure leaves later
		// output intact.
		System.setOut(new PrintStream(bytes, true));
		try {
			new JsonDatabaseGenerator.Console().success(content);
		} finally {
			System.setOut(out);
		}
		// Parsed trees are compared, so layout and pretty-printing do not matter.
		assertEquals(JsonParser.parseString("{\"cn\":\"Ted Barlow\",\"age\":42}"), JsonParser.parseString(bytes.toString()));
	}
}
