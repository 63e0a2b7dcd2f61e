package com.comm.util;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * 查询参数转换：queryJson 字符串与表单 bean 转为 DAO 使用的参数 Map。
 */
public class ConvertUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * JSON 对象字符串转 HashMap；嵌套对象为 Map，数组为 List。
	 * 未传(null 或空白)时为空 Map。
	 * 
	 * @param jsonString JSON 对象字符串
	 * @return 参数 Map
	 * @throws IllegalArgumentException 不是合法的 JSON 对象
	 */
	public static HashMap jsonStringToHashMap(String jsonString) {
		if (StringUtils.isBlank(jsonString)) {
			return new HashMap();
		}
		try {
			return MAPPER.readValue(jsonString, HashMap.class);
		} catch (IOException ex) {
			throw new IllegalArgumentException("not a JSON object: " + jsonString, ex);
		}
	}

	/**
	 * 对象转 HashMap：字符串(queryJson)按 JSON 解析；表单 bean 取本类与父类(含 BaseForm)
	 * 各非静态、非 null 字段，以字段名为键。
	 * 
	 * @param obj 表单 bean 或 JSON 字符串
	 * @return 参数 Map
	 */
	public static <T> HashMap objToHashMap(T obj) {
		if (obj == null || obj instanceof String) {
			return jsonStringToHashMap((String) obj);
		}
		HashMap map = new HashMap();
		for (Class<?> c = obj.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				Object value;
				try {
					value = field.get(obj);
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
				if (value != null && !map.containsKey(field.getName())) {
					map.put(field.getName(), value);
				}
			}
		}
		return map;
	}
}
