package com.daldaro.ws.business.customer;

import java.util.HashMap;
import java.util.Map;

/**
 * Request bodies and queryJson strings for the customer resource tests.
 */
public final class TestMaps {

	private TestMaps() {
	}

	/** A request body from key/value pairs. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Map map(Object... keyValues) {
		Map map = new HashMap();
		// Arguments are read two at a time; an odd count throws ArrayIndexOutOfBoundsException on
		// the last key.
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/** A queryJson string from key/value pairs (numbers bare, the rest quoted). */
	public static String json(Object... keyValues) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < keyValues.length; i += 2) {
			if (i > 0) {
				sb.append(',');
			}
			Object value = keyValues[i + 1];
			sb.append('"').append(keyValues[i]).append("\":");
			// Values are quoted exactly as given, so they must not contain quotes or backslashes.
			// E.g. json("a", 1, "b", "x") gives {"a":1,"b":"x"}.
			sb.append(value instanceof Number ? value.toString() : "\"" + value + "\"");
		}
		return sb.append('}').toString();
	}

	/** An id no other test uses. */
	public static long unique() {
		// Nanoseconds divided by 1000, so two calls within the same microsecond return the same
		// value.
		return System.nanoTime() / 1000;
	}
}
