/*
 * Carries generated JSON content to callbacks: each content object pairs a JSON object with a way
 * to open named binary streams, and Console prints that JSON to standard output.
 */
package com.pelmerio.demodata.json;

import com.pelmerio.commons.json.JsonException;
import com.pelmerio.commons.json.JsonJavaFactory;
import com.pelmerio.commons.json.JsonObject;
import com.pelmerio.commons.util.Callback;

import java.io.InputStream;

public abstract class JsonDatabaseGenerator {

	public interface JsonContent {
		JsonObject getJsonObject();
		InputStream createInputStream(String binaryName);
	}
	
	/**
	 * Non-static inner class, so creating one needs an enclosing generator instance; it offers no
	 * binaries, returning null for every name.
	 */
	public class BaseJsonContent implements JsonContent {
		private JsonObject jsonObject;
		public BaseJsonContent(JsonObject jsonObject) {
			this.jsonObject = jsonObject;
		}
		@Override
		public JsonObject getJsonObject() {
			return jsonObject;
		}
		@Override
		public InputStream createInputStream(String binaryName) {
			return null;
		}
	}
	
	public static class Console implements Callback<JsonContent> {
		@Override
		public Object success(JsonContent value) {
			// A JsonException is printed and swallowed, and success returns null either way.
			try {
				JsonObject o = value.getJsonObject();
				String s = JsonJavaFactory.instance.toJson(o, false);
				System.out.println(s);
			} catch(JsonException e) {
				e.printStackTrace();
			}
			return null;
		}
		public void failure(Throwable t) {
			
		}
	}
}
