package com.comm.util.string;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 字符串工具: 取参数、拼接 id 列表、校验手机号与邮箱
 */
public class StringTool {

	/** 手机号: 1 开头的 11 位数字 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** 邮箱 */
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * 取 map 中 key 的值的字符串; map 为空或值为 null 时返回 ""(调用方用 != "" 判断, 须返回字面量 "")
	 */
	public static String getMapString(Map map, String key) {
		if (map == null || map.get(key) == null) {
			return "";
		}
		return map.get(key).toString();
	}

	/**
	 * 对象转字符串, null 转 ""
	 */
	public static String objectToString(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/**
	 * 字符串为 null 或 "" 时为真
	 */
	public static boolean isStringEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 去掉末尾的逗号(若有), 用于 "1,2,3," 形式的列表
	 */
	public static StringBuffer splitTail(StringBuffer buffer) {
		if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == ',') {
			buffer.deleteCharAt(buffer.length() - 1);
		}
		return buffer;
	}

	/**
	 * 去掉逗号分隔列表中的重复项与空项, 保持原顺序
	 */
	public static String removeDuplicate(String str) {
		Set<String> items = new LinkedHashSet<String>();
		for (String item : str.split(",")) {
			if (item.length() > 0) {
				items.add(item);
			}
		}
		StringBuilder result = new StringBuilder();
		for (String item : items) {
			if (result.length() > 0) {
				result.append(',');
			}
			result.append(item);
		}
		return result.toString();
	}

	/**
	 * 取 str 按 separator 分隔后第 index 项, 越界时返回 ""
	 */
	public static String arrValue(String str, String separator, int index) {
		String[] values = str.split(Pattern.quote(separator), -1);
		return index >= 0 && index < values.length ? values[index] : "";
	}

	/**
	 * 是否手机号
	 */
	public static boolean isMobile(String str) {
		return MOBILE.matcher(str).matches();
	}

	/**
	 * 是否邮箱
	 */
	public static boolean isEmail(String str) {
		return EMAIL.matcher(str).matches();
	}
}
