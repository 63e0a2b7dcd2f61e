package com.comm.util;

import java.util.Map;

/**
 * JSON 对象字符串转 Map(七牛接口的应答)，同 {@link ConvertUtil#jsonStringToHashMap(String)}
 */
public class JsonToMap {

	/**
	 * @param jsonString JSON 对象字符串
	 * @return Map，嵌套对象为 Map，数组为 List
	 */
	public static Map toMap(String jsonString) {
		return ConvertUtil.jsonStringToHashMap(jsonString);
	}
}
