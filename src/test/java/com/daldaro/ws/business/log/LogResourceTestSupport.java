package com.daldaro.ws.business.log;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Assert;

/**
 * Helpers of the log resources' tests: the JSON body a client posts (a Map), the queryJson it sends,
 * and the answers of create/update (a BaseResponseObject or its bean map).
 */
public abstract class LogResourceTestSupport extends BaseInterfaceTest {

	/**
	 * One Jackson 1.x mapper is shared by all helpers.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/** a value no other test uses, so that a test finds only its own rows */
	protected static String mark() {
		// The nanoTime suffix keeps rows from earlier runs and other tests out of a test's
		// filters.
		return "t-" + System.nanoTime();
	}

	/** the map of the given keys and values */
	protected static Map map(Object... keysAndValues) {
		Map map = new HashMap();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/** queryJson of the given keys and values */
	protected static String json(Object... keysAndValues) throws IOException {
		// The map is a HashMap, so key order in the JSON is not fixed.
		return MAPPER.writeValueAsString(map(keysAndValues));
	}

	/** the answer's responseStatus */
	protected static boolean ok(Object answer) {
		// A Map answer is read by its "responseStatus" key; anything else is cast to
		// BaseResponseObject. A null status counts as failure.
		Object status = answer instanceof Map ? ((Map) answer).get("responseStatus")
				: ((BaseResponseObject) answer).getResponseStatus();
		return Boolean.TRUE.equals(status);
	}

	/** the new id of a create that succeeded */
	protected static Long pk(Object answer) {
		Assert.assertTrue(ok(answer));
		// The assert runs first, so a failed create never reaches the cast to Long.
		return answer instanceof Map ? (Long) ((Map) answer).get("responsePk")
				: ((BaseResponseObject) answer).getResponsePk();
	}
}
