package com.comm.util.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Java 对象转 JSON / JSONP 字符串
 */
public class JsonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * 对象转 JSON 字符串
	 * 
	 * @param javaObj
	 * @return JSON
	 */
	public static String getJsonString4JavaPOJO(Object javaObj) {
		try {
			return MAPPER.writeValueAsString(javaObj);
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * 对象转 JSON 字符串，日期按给定格式
	 * 
	 * @param javaObj
	 * @param datePattern 如 yyyy-MM-dd HH:mm:ss
	 * @return JSON
	 */
	public static String getJsonString4JavaPOJO(Object javaObj, String datePattern) {
		try {
			return MAPPER.writer(new SimpleDateFormat(datePattern)).writeValueAsString(javaObj);
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * 列表转 JSON 数组字符串，日期按给定格式
	 * 
	 * @param list
	 * @param datePattern
	 * @return JSON 数组
	 */
	public static String getJsonArrayString4JavaPOJO(List list, String datePattern) {
		return getJsonString4JavaPOJO(list, datePattern);
	}

	/**
	 * 对象转 JSONP：callbackName(json)
	 * 
	 * @param javaObj
	 * @param callbackName 回调函数名
	 * @return JSONP
	 */
	public static String getJsonPString(Object javaObj, String callbackName) {
		return callbackName + "(" + getJsonString4JavaPOJO(javaObj) + ")";
	}
}
