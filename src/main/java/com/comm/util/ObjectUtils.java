/*
 * Tests emptiness by type: null, zero-length text and empty collections are empty; any other
 * object, even an empty array or Map, is not.
 */
package com.comm.util;

import java.util.Collection;

/**
 * 对象判空工具
 */
public class ObjectUtils {

	/**
	 * null、空字符串、空集合为空
	 * 
	 * @param obj
	 * @return 是否为空
	 */
	public static boolean isNullOrEmpty(Object obj) {
		if (obj == null) {
			return true;
		}
		if (obj instanceof CharSequence) {
			return ((CharSequence) obj).length() == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection) obj).isEmpty();
		}
		return false;
	}
}
