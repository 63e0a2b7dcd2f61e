package com.comm.util.string;

/**
 * 字符串工具(另一名称); 校验部分交给 {@link StringTool}
 */
public class StringUtil {

	/**
	 * 字符串为 null 或 "" 时为真
	 */
	public static boolean isEmpty(String str) {
		return StringTool.isStringEmpty(str);
	}

	/**
	 * 是否邮箱
	 */
	public static boolean isEmail(String str) {
		return StringTool.isEmail(str);
	}

	/**
	 * 是否手机号
	 */
	public static boolean isMobile(String str) {
		return StringTool.isMobile(str);
	}

	/**
	 * 取字符串中的数字, 如 "v_12" 得 12
	 */
	public static int getNumbers(String str) {
		return Integer.parseInt(str.replaceAll("\\D", ""));
	}

	/**
	 * 当前时间的毫秒数, 用作临时编号
	 */
	public static long parseTimeToLong() {
		return System.currentTimeMillis();
	}
}
